/*
 * Stores per-feed emotion (like) state in tb_emotion and converts between EmotionModel and
 * EmotionRoom, mapping is_liked to liked. insertOrUpdate uses feed_id as the key: if a row exists,
 * its primId is copied onto the model and update() writes through convertToRoomWithId; if not, a
 * new row is inserted without a primId. getSyncFailedData selects the rows whose trx_state matches
 * TrxState.SYNC_FAILED.code and converts them back to models.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.teltatro.chamkasupplier.data.database.dao.EmotionDao
import com.teltatro.chamkasupplier.data.database.entity.EmotionRoom
import com.teltatro.chamkasupplier.data.network.model.EmotionModel
import com.teltatro.chamkasupplier.util.exception.DaoException
import com.teltatro.chamkasupplier.util.sealed.TrxState

import io.reactivex.Flowable

import java.util.ArrayList

class EmotionRepoImpl(val dao: EmotionDao) : EmotionRepo {
    override fun getData(): Flowable<ArrayList<EmotionModel>> {
        TODO("Not yet implemented")
    }

    override fun getById(id: Int): EmotionModel {
        TODO("Not yet implemented")
    }


    override fun insert(type: EmotionModel): Long {
        TODO("Not yet implemented")
    }

    override fun insert(types: List<EmotionModel>) {
        TODO("Not yet implemented")
    }

    override fun update(type: EmotionModel): Boolean {
        try {
            // convertToRoomWithId is used so the entity carries the primId of the existing row;
            // DAO errors are rethrown as DaoException.
            dao.update(convertToRoomWithId(type))
        } catch (ex: Exception) {
            throw DaoException(ex.localizedMessage)
        }

        return true
    }

    override fun delete(id: Int): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * primId is not copied, so insertOrUpdate uses this conversion for new rows.
     */
    override fun convertToRoom(model: EmotionModel): EmotionRoom {
        val room = EmotionRoom()
        room.feed_type = model.feed_type
        room.liked = model.is_liked
        room.feed_id = model.feed_id
        room.trxState = model.trxState
        room.updated_at = model.updated_at

        return room
    }

    /**
     * Adds primId on top of convertToRoom, which update() needs.
     */
    private fun convertToRoomWithId(model: EmotionModel): EmotionRoom {
        val room = convertToRoom(model)
        room.primId = model.primId

        return room
    }

    override fun convertToModel(room: EmotionRoom): EmotionModel {
        val model = EmotionModel()
        model.primId = room.primId
        model.feed_type = room.feed_type
        model.is_liked = room.liked
        model.feed_id = room.feed_id
        model.trxState = room.trxState
        model.updated_at = room.updated_at

        return model
    }

    override fun getLastUpdate(userId: Int): String {
        TODO("Not yet implemented")
    }

    override fun insertOrUpdate(emotion: EmotionModel) {
        // The match uses feed_id only, so two emotions with feed_id 5 but different feed_type
        // resolve to the same row; a null feed_id throws at !!.
        val sql = "SELECT * FROM tb_emotion where feed_id = ${emotion.feed_id!!}"
        val query: SupportSQLiteQuery = SimpleSQLiteQuery(sql)
        // A null result means no row exists for this feed, which leads to the insert branch.
        val result = dao.getByRawQuery(query)
        if (result != null) {
            emotion.primId = result.primId
            update(emotion)
        } else {
            dao.insert(convertToRoom(emotion))
        }
    }

    override fun getSyncFailedData(): ArrayList<EmotionModel> {
        val list: ArrayList<EmotionModel> = ArrayList()
        // The enum's code value is placed directly into the WHERE clause.
        val sql = "SELECT * FROM tb_emotion where trx_state = ${TrxState.SYNC_FAILED.code}"
        val query: SupportSQLiteQuery = SimpleSQLiteQuery(sql)
        val result = dao.getListByRawQuery(query)
        if (result != null) {
            for (room in result) {
                list.add(convertToModel(room))
            }
        }
        return list
    }

    override fun deleteAll():Boolean {
        // Returns true whatever the DELETE affected.
        dao.deleteByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_emotion"))
        return true
    }

}
