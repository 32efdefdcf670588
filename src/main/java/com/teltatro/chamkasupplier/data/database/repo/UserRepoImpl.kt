/*
 * Converts users between the network model and the Room entity, and reads, inserts, updates and
 * deletes them through the user DAO. Lookups and deletes use raw queries keyed on the id column.
 * Write methods log errors and return 0 or false instead of throwing. The company object is stored
 * as JSON text and parsed back when a user is read.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery
import com.teltatro.chamkasupplier.data.database.dao.UserDao
import com.teltatro.chamkasupplier.data.database.entity.UserRoom
import com.teltatro.chamkasupplier.data.network.model.UserModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Flowable
import timber.log.Timber

class UserRepoImpl(private val userDao: UserDao) : UserRepo {
    /**
     * Returns null when the DAO finds no row; otherwise the converted model, which includes
     * primId.
     */
    override fun getById(id: Int): UserModel? {
        val userRoom = userDao.getByRawQuery(SimpleSQLiteQuery("SELECT * FROM tb_user WHERE id = $id"))
        return userRoom?.let { convertToModel(userRoom) }
    }

    override fun getData(): Flowable<ArrayList<UserModel>> {
        TODO("not implemented") 
    }

    /**
     * Returns the DAO insert result, or 0 when the insert throws.
     */
    override fun insert(type: UserModel): Long {
        var num = 0L
        try {
            num = userDao.insert(convertToRoom(type))

        } catch (e: Exception) {
            Timber.e(e)
        }
        return num
    }

    override fun insert(types: List<UserModel>) {
        TODO("not implemented") 
    }

    /**
     * Returns true whenever the DAO call completes without throwing, so it does not show whether a
     * row matched.
     */
    override fun update(type: UserModel): Boolean {
        var isUpdated = false
        try {
            userDao.update(convertToRoomWithId(type))
            isUpdated = true

        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
        return isUpdated
    }

    /**
     * As with update, true means the delete statement ran, not that a matching user existed.
     */
    override fun delete(id: Int): Boolean {
        var isDeleted = false
        try {
            val query = SimpleSQLiteQuery("DELETE FROM tb_user WHERE id = $id")
            userDao.deleteByRawQuery(query)
            isDeleted = true

        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
        return isDeleted
    }

    override fun convertToRoom(model: UserModel): UserRoom {
        val room = UserRoom()
        room.id = model.id
        room.name = model.name
        room.email = model.email
        room.phone = model.phone
        room.picture = model.picture
        room.accessToken = model.accessToken
        room.birthYear = model.birthYear
        room.gender = model.gender
        // A null company is stored as the text "null", which convertToModel turns back into null.
        room.company = Gson().toJson(model.company)
        room.supplier_id = model.supplier_id

        return room
    }

    /**
     * Adds primId, which convertToRoom leaves unset, so that update targets the stored row.
     */
    private fun convertToRoomWithId(model: UserModel): UserRoom {
        val roomEntity = convertToRoom(model)
        roomEntity.primId = model.primId
        return roomEntity
    }

    override fun convertToModel(room: UserRoom): UserModel {
        val model = UserModel()

        // primId is carried over so that a later update through convertToRoomWithId can reuse it.
        model.primId = room.primId
        model.id = room.id
        model.name = room.name
        model.email = room.email
        model.phone = room.phone
        model.picture = room.picture
        model.accessToken = room.accessToken
        model.birthYear = room.birthYear
        model.gender = room.gender
        model.company =  Gson().fromJson(room.company?.takeIf { it != "null" }, JsonObject::class.java)
        model.supplier_id=room.supplier_id

        return model
    }

    override
    fun getLastUpdate(userId:Int): String {
        TODO("not implemented") 
    }

}
