/*
 * Keeps commodity records in the local Room table in step with CommodityModel objects from the
 * network layer, converting each way between the model and CommodityRoom. The batch insert treats
 * the server id as the key: it asks the DAO for the matching local primary id, then either inserts
 * a new row or routes through update(). getLastUpdate formats the newest stored timestamp with
 * toSyncDateFormat, and getCommodity reads only active rows through a raw query. DAO failures in
 * the write paths are rethrown as DaoException.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery

import com.teltatro.chamkasupplier.data.database.dao.CommodityDao
import com.teltatro.chamkasupplier.data.database.entity.CommodityRoom
import com.teltatro.chamkasupplier.data.network.model.CommodityModel
import com.teltatro.chamkasupplier.util.exception.DaoException
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat

import io.reactivex.Flowable

import java.util.ArrayList

class CommodityRepoImpl(val dao: CommodityDao) : CommodityRepo {

    override fun getData(): Flowable<ArrayList<CommodityModel>> {
        TODO("not implemented")
    }

    override fun getById(id: Int): CommodityModel {
        TODO("not implemented")
    }

    override fun insert(type: CommodityModel): Long {
        TODO("not implemented")
    }

    override fun insert(types: List<CommodityModel>) {
        for (model in types) {
            try {
                // getPrimId maps the server id to a local primary key, and a result of zero or
                // less means no row exists yet; a null model.id makes !! throw, which the catch
                // below turns into DaoException.
                val primIdOnline = dao.getPrimId(model.id!!)
                if (primIdOnline <= 0) {
                    dao.insert(convertToRoom(model))
                } else {
                    // convertToRoom does not copy primId, so it is set on the model here for
                    // update() to apply to the stored row.
                    model.primId = primIdOnline
                    update(model)
                }
            } catch (ex: Exception) {
                // A failure on one model ends the loop, so the models after it in the list are not
                // processed.
                throw DaoException(ex.localizedMessage)
            }
        }
    }

    override fun update(type: CommodityModel): Boolean {
        try {
            // primId is added after conversion because convertToRoom leaves it out, and the update
            // needs it to address the row.
            dao.update(convertToRoom(type).also { it.primId = type.primId })
        } catch (ex: Exception) {
            throw DaoException(ex.localizedMessage)
        }

        return true
    }

    override fun delete(id: Int): Boolean {
        TODO("not implemented")
    }

    /**
     * primId is left out on purpose; only update() sets it afterwards.
     */
    override fun convertToRoom(model: CommodityModel): CommodityRoom {
        val room = CommodityRoom()
        room.id = model.id
        room.name = model.name
        room.unit = model.unit
        room.picture = model.picture
        room.status = model.status
        room.updated_at = model.updated_at

        return room
    }

    override fun convertToModel(room: CommodityRoom): CommodityModel {
        val model = CommodityModel()
        model.primId = room.primId
        model.id = room.id
        model.name = room.name
        model.unit = room.unit
        model.picture = room.picture
        model.status = room.status
        model.updated_at = room.updated_at

        return model
    }

    override fun getLastUpdate(userId: Int): String {
        // Stays an empty string when the DAO finds no row, for example on an empty table.
        var lastUpdate = ""
        val room = dao.getLastUpdate()
        if (room != null) {
            lastUpdate = room.updated_at!!.toSyncDateFormat()
        }
        return lastUpdate
    }

    override fun getCommodity(): ArrayList<CommodityModel> {
        val list: ArrayList<CommodityModel> = ArrayList()

        // Only rows with status 1 are returned; all others are skipped.
        var sql = "SELECT * FROM tb_commodity WHERE status = 1"
        val query = SimpleSQLiteQuery(sql)
        val result = dao.getListByRawQuery(query)

        if (result != null) {
            for (room in result) {
                val model = convertToModel(room)
                list.add(model)
            }
        }

        return list
    }

    override fun deleteAll() {
        // The DELETE runs through getByRawQuery and clears every commodity row.
        dao.getByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_commodity"))
    }
}
