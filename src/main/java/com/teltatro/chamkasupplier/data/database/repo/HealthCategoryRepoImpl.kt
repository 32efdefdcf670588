/*
 * Stores health categories in tb_health_category through HealthCategoryDao and converts between
 * HealthCategoryRoom and HealthCategoryModel. A list insert upserts each item by its server id.
 * update copies the local primId onto the converted row so the DAO can match it. getListCategory
 * returns only the rows with status = 1. getLastUpdate formats the updated_at of the row the DAO
 * reports as the latest.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery

import com.teltatro.chamkasupplier.data.database.dao.HealthCategoryDao
import com.teltatro.chamkasupplier.data.database.entity.HealthCategoryRoom
import com.teltatro.chamkasupplier.data.network.model.HealthCategoryModel
import com.teltatro.chamkasupplier.util.exception.DaoException
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat

import io.reactivex.Flowable

class HealthCategoryRepoImpl(
    val dao: HealthCategoryDao
) : HealthCategoryRepo {
    override fun getData(): Flowable<ArrayList<HealthCategoryModel>> {
        TODO("Not yet implemented")
    }

    override fun getById(id: Int): HealthCategoryModel {
        TODO("Not yet implemented")
    }

    override fun insert(type: HealthCategoryModel): Long {
        TODO("Not yet implemented")
    }

    /**
     * A null id fails at id!!, and that failure is wrapped in DaoException, which stops the loop.
     * A primId of 0 or less means insert, otherwise update under that key.
     */
    override fun insert(types: List<HealthCategoryModel>) {
        for (type in types) {
            try {
                val primId = dao.getPrimId(type.id!!)
                if (primId <= 0) {
                    dao.insert(convertToRoom(type))
                } else {
                    type.primId = primId
                    this.update(type)
                }
            } catch (e: Exception) {
                throw DaoException(e.localizedMessage)
            }
        }
    }

    override fun update(type: HealthCategoryModel): Boolean {
        return try {
            // convertToRoom does not set primId, so it is copied here for the DAO to find the row.
            dao.update(convertToRoom(type).also { it.primId = type.primId })
            true
        } catch (e: Exception) {
            throw DaoException(e.localizedMessage)
        }
    }

    override fun delete(id: Int): Boolean {
        TODO("Not yet implemented")
    }

    override fun deleteAll() {
        // Deletes all rows, whatever their status.
        dao.getByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_health_category"))
    }

    override fun convertToRoom(model: HealthCategoryModel): HealthCategoryRoom {
        val roomModel = HealthCategoryRoom()
        roomModel.id = model.id
        roomModel.name = model.name
        roomModel.status = model.status
        roomModel.updated_at = model.updated_at
        return roomModel
    }

    override fun convertToModel(room: HealthCategoryRoom): HealthCategoryModel {
        val model = HealthCategoryModel()
        model.primId = room.primId
        model.id = room.id
        model.name = room.name
        model.status = room.status
        model.updated_at = room.updated_at
        return model
    }

    /**
     * Returns an empty string when the DAO finds no row. Otherwise that row must have updated_at
     * set.
     */
    override fun getLastUpdate(userId: Int): String {
        val dateUpdate = dao.getLastUpdate()
        var lastUpdate = ""
        if (dateUpdate != null) {
            lastUpdate = dateUpdate.updated_at!!.toSyncDateFormat()
        }
        return lastUpdate
    }

    override fun getListCategory(): ArrayList<HealthCategoryModel> {
        // No ordering or paging is applied.
        val query = SimpleSQLiteQuery("SELECT * FROM tb_health_category WHERE status = 1")
        val results = dao.getListByRawQuery(query)
        val list = ArrayList<HealthCategoryModel>()
        results?.forEach {
            list?.add(convertToModel(it))
        }
        return list
    }
}
