/*
 * Stores banners in tb_banner through BannerDao, converting between BannerModel and BannerRoom on
 * every read and write. Batch insert acts as an upsert. It looks up the local primary key by the
 * banner's id. It then either inserts a new row, or copies that key onto the model and updates the
 * row through convertToRoomWithId. List reads return only rows with status 1, newest updated_at
 * first.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery

import com.teltatro.chamkasupplier.data.database.dao.BannerDao
import com.teltatro.chamkasupplier.data.database.entity.BannerRoom
import com.teltatro.chamkasupplier.data.network.model.BannerModel
import com.teltatro.chamkasupplier.util.exception.DaoException
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat

import io.reactivex.Flowable

import timber.log.Timber

class BannerRepoImpl constructor(private val dao: BannerDao) : BannerRepo {

	override fun getData(): Flowable<ArrayList<BannerModel>> {
		TODO("not implemented")
	}

	override fun getListBanner(): ArrayList<BannerModel> {
		val query = SimpleSQLiteQuery("SELECT * FROM tb_banner WHERE status = 1 ORDER BY updated_at DESC")
		val list = ArrayList<BannerModel>()
		// A null result from the DAO leaves the returned list empty.
		dao.getListByRawQuery(query)?.forEach { list.add(convertToModel(it)) }
		return list
	}

	override fun getLastUpdate(userId: Int): String {
		// Returns an empty string when the table has no row; the !! throws if that row's
		// updated_at is null.
		return dao.getLastUpdate()?.let { it.updated_at!!.toSyncDateFormat() } ?: ""
	}

	override fun getById(id: Int): BannerModel? {
		// Matches on the server id column online_id, not the local primary key; returns null when
		// no row matches.
		val query = SimpleSQLiteQuery("SELECT * FROM tb_banner WHERE online_id = $id")
		return dao.getByRawQuery(query)?.let { convertToModel(it) }
	}

	override fun insert(type: BannerModel): Long {
		var id: Long = 0
		// On failure the error is only logged and 0 is returned.
		try {
			id = dao.insert(convertToRoom(type))
		} catch (e: Exception) {
			Timber.e(e)
		}
		return id
	}

	override fun insert(types: List<BannerModel>) {
		types.forEach { banner ->
			try {
				// banner.id must be non-null or !! throws, which the catch turns into a
				// DaoException; a key of 0 or less means no row has this id yet.
				val primaryKey = dao.getPrimId(banner.id!!)
				if (primaryKey <= 0) {
					val room = convertToRoom(banner)
					dao.insert(room)
				} else {
					// Room's update matches rows by primary key, so copying the key makes the
					// update hit the existing row.
					banner.primId = primaryKey
					update(banner)
				}
			} catch (e: Exception) {
				// The first failure ends the loop, leaving the remaining banners unprocessed.
				throw DaoException(e.localizedMessage)
			}
		}
	}

	override fun update(type: BannerModel): Boolean {
		// Returns false instead of throwing when the update fails, unlike the batch insert.
		return try {
			dao.update(convertToRoomWithId(type))
			true
		} catch (e: Exception) {
			Timber.e(e.localizedMessage)
			false
		}
	}

	override fun delete(id: Int): Boolean {
		return try {
			val query = SimpleSQLiteQuery("DELETE FROM tb_banner WHERE online_id = $id")
			dao.deleteByRawQuery(query)
			true
		} catch (e: Exception) {
			Timber.e(e.localizedMessage)
			false
		}
	}

	/**
	 * Copies every field except primId; convertToRoomWithId adds the key when an existing row must
	 * be updated.
	 */
	override fun convertToRoom(model: BannerModel): BannerRoom {
		val room = BannerRoom()
		room.id = model.id
		room.picture = model.picture
		room.description = model.description
		room.updated_at = model.updated_at
		room.status = model.status
		room.trxState = model.trxState
		return room
	}

	private fun convertToRoomWithId(model: BannerModel): BannerRoom {
		val room = convertToRoom(model)
		room.primId = model.primId
		return room
	}

	/**
	 * Copies primId too, so a model read back can be passed straight to update.
	 */
	override fun convertToModel(room: BannerRoom): BannerModel {
		val model = BannerModel()
		model.primId = room.primId
		model.id = room.id
		model.picture = room.picture
		model.description = room.description
		model.updated_at = room.updated_at
		model.status = room.status
		model.trxState = room.trxState
		return model
	}

	override fun deleteAll() {
		val query = SimpleSQLiteQuery("DELETE FROM tb_banner")
		dao.getByRawQuery(query)
	}
}
