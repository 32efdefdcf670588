/*
 * Stores categories in tb_category through CategoryDao, mapping between CategoryModel and
 * CategoryRoom field by field. Batch insert upserts each model by its id. A missing local key
 * means an insert; an existing key is copied onto the model before the update. Listing returns
 * status 1 rows, optionally filtered by a name substring, newest updated_at first.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery

import com.teltatro.chamkasupplier.data.database.dao.CategoryDao
import com.teltatro.chamkasupplier.data.database.entity.CategoryRoom
import com.teltatro.chamkasupplier.data.network.model.CategoryModel
import com.teltatro.chamkasupplier.util.exception.DaoException
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat

import io.reactivex.Flowable

import timber.log.Timber

class CategoryRepoImpl(val dao: CategoryDao) : CategoryRepo {

	override fun getData(): Flowable<ArrayList<CategoryModel>> {
		TODO("not implemented")
	}

	override fun getById(id: Int): CategoryModel {
		TODO("not implemented")
	}

	override fun insert(type: CategoryModel): Long {
		var id: Long = 0
		// On failure the error is only logged and 0 is returned.
		try {
			id = dao.insert(convertToRoom(type))
		} catch (e: Exception) {
			Timber.e(e)
		}
		return id
	}

	override fun insert(types: List<CategoryModel>) {
		types.forEach { model ->
			try {
				// model.id must be non-null; a key of 0 or less means no row has this id yet, and
				// any exception becomes a DaoException that stops the loop.
				val primaryKey = dao.getPrimId(model.id!!)
				if (primaryKey <= 0) {
					val room = convertToRoom(model)
					dao.insert(room)
				} else {
					model.primId = primaryKey
					update(model)
				}
			} catch (e: Exception) {
				throw DaoException(e.localizedMessage)
			}
		}
	}

	override fun update(type: CategoryModel): Boolean {
		return try {
			// primId is set after conversion so Room updates the existing row; failures are
			// rethrown as DaoException, whereas BannerRepoImpl returns false.
			dao.update(convertToRoom(type).also { it.primId = type.primId })
			true
		} catch (e: Exception) {
			throw DaoException(e.localizedMessage)
		}
	}

	override fun delete(id: Int): Boolean {
		TODO("not implemented")
	}

	override fun convertToRoom(model: CategoryModel): CategoryRoom {
		val room = CategoryRoom()
		room.id = model.id
		room.name = model.name
		room.picture = model.picture
		room.status = model.status
		room.updated_at = model.updated_at
		return room
	}

	override fun convertToModel(room: CategoryRoom): CategoryModel {
		val model = CategoryModel()
		model.id = room.id
		model.name = room.name
		model.picture = room.picture
		model.status = room.status
		model.updated_at = room.updated_at
		return model
	}

	override fun getLastUpdate(userId: Int): String {
		// Returns an empty string when the table has no row; a null updated_at on that row makes
		// the !! throw.
		return dao.getLastUpdate()?.let { it.updated_at!!.toSyncDateFormat() } ?: ""
	}

	override fun getListCategory(text: String): ArrayList<CategoryModel> {
		var sql = "SELECT * FROM tb_category WHERE status = 1"
		// Search text is passed as a bound argument
		val args = ArrayList<Any>()
		// Empty text adds no filter, so every status 1 category is listed.
		if (text.isNotEmpty()) {
			sql += " AND name like ?"
			// The % wrapping lets LIKE match the text anywhere in the name, e.g. "ri" matches
			// "Rice", since SQLite LIKE ignores ASCII case.
			args.add("%$text%")
		}
		// Appended after the optional filter so ORDER BY always ends the statement.
		sql += " ORDER BY updated_at DESC"

		val query = SimpleSQLiteQuery(sql, args.toTypedArray())
		val list = ArrayList<CategoryModel>()
		dao.getListByRawQuery(query)?.forEach { list.add(convertToModel(it)) }
		return list
	}

	override fun deleteAll() {
		val query = SimpleSQLiteQuery("DELETE FROM tb_category")
		dao.getByRawQuery(query)
	}
}
