/*
 * Keeps health posts in the Room table tb_health and converts them to and from HealthModel. Server
 * data arrives through insert(List) or insertOrUpdate. Both look up the local row by the model's
 * id with getPrimId, then insert a new row or update the existing one by its primId. Reads use raw
 * queries that keep only status = 1 rows, newest post_date first. Each row passes through
 * convertToModel, which parses the attachment and categories that convertToRoom stored as JSON
 * text. Attachment state and title are changed in place by online_id, and getLastUpdate gives the
 * newest updated_at formatted for syncing.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery

import com.teltatro.chamkasupplier.data.database.dao.HealthDao
import com.teltatro.chamkasupplier.data.database.entity.HealthRoom
import com.teltatro.chamkasupplier.data.network.model.HealthModel
import com.teltatro.chamkasupplier.util.exception.DaoException
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Flowable

import timber.log.Timber

/**
 * Every read and write goes through the given HealthDao; the class keeps no other state.
 */
class HealthRepoImpl(val dao: HealthDao) : HealthRepo {
    override fun getData(): Flowable<ArrayList<HealthModel>> {
        TODO("Not yet implemented")
    }

    /**
     * Returns the row whose online_id equals id, converted to a model, or null when no row
     * matches; a row whose status is not 1 counts as absent.
     */
    override fun getById(id: Int): HealthModel? {
        var temp: HealthModel? = null
        val rawQuery = "SELECT * FROM tb_health where online_id = $id and status = 1"
        dao.getByRawQuery(SimpleSQLiteQuery(rawQuery))?.let {
            temp = convertToModel(it)
            return temp
        } ?: kotlin.run {
            return temp
        }
    }

    /**
     * Removes every row of tb_health, whatever its status.
     */
    override fun deleteAll() {
        dao.getByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_health"))
    }

    /**
     * Returns what dao.insert returns for the new row; any exception is only logged and 0 is
     * returned, so 0 signals failure rather than a row id.
     */
    override fun insert(type: HealthModel): Long {
        var last = 0L
        try {
            last = dao.insert(
                convertToRoom(
                    type
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
        return last
    }

    /**
     * Sets the stored attachment state of the row with this online_id; nothing changes when no row
     * matches.
     */
    override fun updateState(id: Int, state: Int) {
        dao.processByRawQuery(
            SimpleSQLiteQuery(
                "update tb_health set atta_state = $state where online_id = $id "
            )
        )
    }

    /**
     * The file name is bound as a query argument, so quotes in it need no escaping; only the id is
     * written into the SQL text.
     */
    override fun updateAttachmentTitle(id: Int, fileName: String) {
        dao.processByRawQuery(
            SimpleSQLiteQuery(
                "update tb_health set atta_title = ? where online_id = $id ",
                arrayOf(fileName)
            )
        )
    }

    /**
     * Unlike insert(List), this writes the given model as it is, so its atta_title and atta_state
     * replace the stored ones. A null model.id throws before any database access.
     */
    override fun insertOrUpdate(model: HealthModel) {
        model.id!!.let { modelId ->
            val primId = dao.getPrimId(modelId)
            // getPrimId gives a positive key only for a stored row; zero or less means the id is
            // new.
            if (primId > 0) {
                model.primId = primId
                update(model)
            } else {
                insert(model)
            }
        }
    }

    /**
     * Merges a server batch. New ids are inserted; for known ids the stored row is reloaded and
     * only the server fields are overwritten, so the local atta_title and atta_state survive. The
     * first failure, including a null id, is rethrown as DaoException and stops the loop, leaving
     * earlier models already written.
     */
    override fun insert(types: List<HealthModel>) {
        for (model in types) {
            try {
                val primId = dao.getPrimId(model.id!!)
                if (primId <= 0) {
                    dao.insert(
                        convertToRoom(model)
                    )
                } else {
                    model.primId = primId
                    val health = convertToModel(
                        dao.getByRawQuery(
                            SimpleSQLiteQuery(
                                "SELECT * FROM tb_health WHERE online_id = " + model.id
                            )
                        )!!
                    )
                    health.title = model.title
                    health.tags = model.tags
                    health.description = model.description
                    health.picture = model.picture
                    health.post_date =model.post_date
                    health.total_like = model.total_like
                    health.is_liked = model.is_liked
                    health.categories = model.categories
                    health.status = model.status
                    health.updated_at = model.updated_at
                    health.youtube_link = model.youtube_link
                    health.attachment = model.attachment
                    // update needs the primId that convertToModel copied from the stored row.
                    update(health)
                }
            } catch (e: java.lang.Exception) {
                throw DaoException(e.localizedMessage)
            }
        }
    }

    /**
     * Returns true when the write succeeds; a DAO error becomes a DaoException, so false is never
     * returned.
     */
    override fun update(type: HealthModel): Boolean {
        try {
            dao.update(
                convertToRoomWithId(type)
            )
        } catch (e: java.lang.Exception) {
            throw DaoException(e.localizedMessage)
        }
        return true
    }

    /**
     * convertToRoom leaves primId unset, so it is copied here; update relies on it to address the
     * stored row.
     */
    private fun convertToRoomWithId(model: HealthModel): HealthRoom {
        val newsRoom = convertToRoom(model)
        newsRoom.primId = model.primId
        return newsRoom
    }

    override fun delete(id: Int): Boolean = TODO("Not yet implemented")

    /**
     * Builds a row without primId. Attachment and categories are stored as Gson JSON text, and a
     * null value becomes the text "null", which convertToModel skips on the way back.
     */
    override fun convertToRoom(model: HealthModel): HealthRoom {
        val health = HealthRoom()
        health.id = model.id
        health.title = model.title
        health.tags = model.tags
        health.description = model.description
        health.picture = model.picture
        health.attachment = Gson().toJson(model.attachment)
        health.post_date = model.post_date
        health.total_like = model.total_like
        health.liked = model.is_liked
        health.categories = Gson().toJson(model.categories)
        health.status = model.status
        health.updated_at = model.updated_at
        health.youtube_link = model.youtube_link
        health.atta_title = model.atta_title
        health.atta_state = model.atta_state
        return health
    }

    /**
     * The stored attachment comes back as attachment2 and as attachment, so that a write of the
     * model keeps it, and the categories come back too.
     */
    override fun convertToModel(room: HealthRoom): HealthModel {
        val health = HealthModel()
        health.primId = room.primId
        health.id = room.id
        health.title = room.title
        health.tags = room.tags
        health.description = room.description
        health.picture = room.picture
        room.attachment?.let {
            // Skips both a missing column value and the literal "null" that convertToRoom writes
            // for a null attachment.
            if (it != "null") health.attachment2 = Gson().fromJson(
                room.attachment,
                JsonObject::class.java
            )
        }
        health.attachment = health.attachment2
        // takeIf turns the literal "null" into null, and Gson returns null for null input, so
        // categories stay null instead of failing to parse.
        health.categories = Gson().fromJson(room.categories?.takeIf { it != "null" }, JsonArray::class.java)
        health.post_date =room.post_date
        health.total_like = room.total_like
        health.is_liked = room.liked
        health.status = room.status
        health.updated_at = room.updated_at
        health.youtube_link = room.youtube_link
        health.atta_title = room.atta_title
        health.atta_state = room.atta_state
        return health
    }

    /**
     * With a commodity, matches rows whose categories JSON text contains id":<commodity>, with a
     * comma after it. For example, commodity 7 matches [{"id":7,"name":"a"}], but an entry with id
     * 17 or 70 does not match.
     */
    override fun getHealth(commodity: Int?): ArrayList<HealthModel> {
        val rawQuery: String = if (commodity != null) {
            "SELECT * FROM tb_health WHERE status = 1 AND categories like '%id\":$commodity,%'"
        } else {
            "SELECT * FROM tb_health WHERE status = 1 "
        }
        // A null list from the DAO yields an empty result rather than null.
        val healths = dao.getListByRawQuery(SimpleSQLiteQuery("${rawQuery}ORDER BY post_date desc"))
        val list = ArrayList<HealthModel>()
        healths?.let {
            for (healthRoom in it) {
                list.add(convertToModel(healthRoom))
            }
        }
        return list
    }

    /**
     * Pages start at 1 and hold 20 rows each: page 1 reads offset 0, and page 3 reads offset 40,
     * which is rows 41 to 60.
     */
    override fun getHealthByPage(page: Int): ArrayList<HealthModel> {
        val healths =
            dao.getListByRawQuery(
                SimpleSQLiteQuery(
                    "select * from tb_health where status = 1 order by post_date desc limit 20 offset ${(page - 1) * 20}"
                )
            )
        val list = ArrayList<HealthModel>()
        healths?.let {
            for (healthRoom in it) {
                list.add(convertToModel(healthRoom))
            }
        }
        return list
    }

    /**
     * Returns the empty string when the DAO finds no row. Otherwise that row's updated_at must be
     * set, as !! throws on null, and it is formatted with toSyncDateFormat.
     */
    override fun getLastUpdate(userId: Int): String {
        var lastUpdate = ""
        dao.getLastUpdate()?.let {
            lastUpdate = it.updated_at!!.toSyncDateFormat()
        }
        return lastUpdate
    }
}
