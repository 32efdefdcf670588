/*
 * Keeps news items in the Room table tb_news and converts them to and from NewsModel. The is_news
 * flag splits the table into two feeds: getNews reads is_news = 0 rows, optionally narrowed to one
 * category, and getMainNews pages through is_news = 1 rows. Server batches go through
 * insert(List), which inserts unknown ids and updates known ones by primId. updateLikeUnlike,
 * updateState and updateAttachmentTitle change only some columns of a stored row. Reads keep only
 * status = 1 rows and pass each through convertToModel, which parses the JSON text that
 * convertToRoom wrote.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery

import com.teltatro.chamkasupplier.data.database.dao.NewsDao
import com.teltatro.chamkasupplier.data.database.entity.NewsRoom
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.util.exception.DaoException
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Flowable

import timber.log.Timber

/**
 * Every read and write goes through the given NewsDao; the class keeps no other state.
 */
class NewsRepoImpl(val dao: NewsDao) : NewsRepo {
    override fun getData(): Flowable<ArrayList<NewsModel>> {
        TODO("not implemented")
    }

    /**
     * Returns the row whose online_id equals id, as a model, or null when none matches or its
     * status is not 1.
     */
    override fun getById(id: Int): NewsModel? {
        var temp: NewsModel? = null
        val rawQuery = "SELECT * FROM tb_news where online_id = $id and status = 1"
        dao.getByRawQuery(SimpleSQLiteQuery(rawQuery))?.let {
            temp = convertToModel(it)
            return temp
        } ?: kotlin.run {
            return temp
        }
    }

    /**
     * Returns what dao.insert returns for the new row; on any exception the error is only logged
     * and 0 is returned.
     */
    override fun insert(type: NewsModel): Long {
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
     * Merges a server batch. Unknown ids are inserted; known ids are reloaded and get only the
     * server fields, is_news included, so the local atta_title and atta_state survive. The first
     * failure, including a null id, is rethrown as DaoException and stops the loop with earlier
     * models already written.
     */
    override fun insert(types: List<NewsModel>) {
        for (model in types) {
            try {
                val primId = dao.getPrimId(model.id!!)
                if (primId <= 0) {
                    dao.insert(
                        convertToRoom(model)
                    )
                } else {
                    model.primId = primId
                    val news = convertToModel(
                        dao.getByRawQuery(
                            SimpleSQLiteQuery(
                                "SELECT * FROM tb_news WHERE online_id = " + model.id
                            )
                        )!!
                    )
                    news.title = model.title
                    news.tags = model.tags
                    news.description = model.description
                    news.picture = model.picture
                    news.post_date = model.post_date
                    news.total_like = model.total_like
                    news.is_liked = model.is_liked
                    news.categories = model.categories
                    news.status = model.status
                    news.updated_at = model.updated_at
                    news.youtube_link = model.youtube_link
                    news.is_news = model.is_news
                    news.attachment = model.attachment
                    // update needs the primId that convertToModel copied from the stored row.
                    update(news)
                }
            } catch (e: java.lang.Exception) {
                throw DaoException(e.localizedMessage)
            }
        }
    }

    /**
     * Returns true when the write succeeds; any DAO error is rethrown as DaoException.
     */
    override fun update(type: NewsModel): Boolean {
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
     * Reloads the stored row, changes only total_like and is_liked, and writes it back, so a like
     * toggle leaves every other stored field as it was. Unlike the batch insert, a missing row or
     * a DAO error is only logged, not thrown.
     */
    override fun updateLikeUnlike(newsModel: NewsModel) {
        try {
            val news = convertToModel(
                dao.getByRawQuery(
                    SimpleSQLiteQuery(
                        "SELECT * FROM tb_news WHERE online_id = " + newsModel.id
                    )
                )!!
            )
            news.total_like = newsModel.total_like
            news.is_liked = newsModel.is_liked
            update(news)
        } catch (e: java.lang.Exception) {
            Timber.e(e.localizedMessage)
        }
    }

    override fun delete(id: Int): Boolean = TODO("not implemented")

    /**
     * Builds a row without primId. Attachment and categories are saved as Gson JSON text, and a
     * null value becomes the text "null".
     */
    override fun convertToRoom(model: NewsModel): NewsRoom {
        val newsRoom = NewsRoom()
        newsRoom.id = model.id
        newsRoom.title = model.title
        newsRoom.tags = model.tags
        newsRoom.description = model.description
        newsRoom.picture = model.picture
        newsRoom.attachment = Gson().toJson(model.attachment)
        newsRoom.post_date = model.post_date
        newsRoom.total_like = model.total_like
        newsRoom.liked = model.is_liked
        newsRoom.categories = Gson().toJson(model.categories)
        newsRoom.status = model.status
        newsRoom.updated_at = model.updated_at
        newsRoom.news = model.is_news
        newsRoom.youtube_link = model.youtube_link
        newsRoom.atta_title = model.atta_title
        newsRoom.atta_state = model.atta_state
        return newsRoom
    }

    /**
     * Copies primId, which convertToRoom leaves unset, so that update can address the stored row.
     */
    fun convertToRoomWithId(model: NewsModel): NewsRoom {
        val newsRoom = convertToRoom(model)
        newsRoom.primId = model.primId
        return newsRoom
    }


    /**
     * The stored attachment comes back as attachment2 and as attachment, so that a write of the
     * model keeps it, and the categories come back too.
     */
    override fun convertToModel(room: NewsRoom): NewsModel {
        val news = NewsModel()
        news.primId = room.primId
        news.id = room.id
        news.title = room.title
        news.tags = room.tags
        news.description = room.description
        news.picture = room.picture
        room.attachment?.let {
            // The literal "null" that convertToRoom writes for a null attachment is skipped, so
            // attachment2 stays null.
            if (it != "null") news.attachment2 =
                Gson().fromJson(room.attachment, JsonObject::class.java)
        }
        news.attachment = news.attachment2
        // takeIf maps the text "null" to null, and Gson returns null for null input, so categories
        // stay null.
        news.categories = Gson().fromJson(room.categories?.takeIf { it != "null" }, JsonArray::class.java)
        news.post_date = room.post_date
        news.total_like = room.total_like
        news.is_liked = room.liked
        news.status = room.status
        news.updated_at = room.updated_at
        news.is_news = room.news
        news.youtube_link = room.youtube_link
        news.atta_title = room.atta_title
        news.atta_state = room.atta_state
        return news
    }

    /**
     * Returns the empty string when the DAO finds no row. Otherwise that row's updated_at must be
     * set, as !! throws on null.
     */
    override fun getLastUpdate(userId: Int): String {
        var lastUpdate = ""
        dao.getLastUpdate()?.let {
            lastUpdate = it.updated_at!!.toSyncDateFormat()
        }
        return lastUpdate
    }

    /**
     * Writes the given model unchanged, so unlike insert(List) its atta_title and atta_state
     * replace the stored ones. A positive key from getPrimId means the row exists.
     */
    override fun insertOrUpdate(model: NewsModel) {
        model.id!!.let { modelId ->
            val primId = dao.getPrimId(modelId)
            if (primId > 0) {
                model.primId = primId
                update(model)
            } else {
                insert(model)
            }
        }
    }

    /**
     * Reads only the is_news = 0 feed. With a commodity, the pattern needs id":<commodity>
     * followed by a comma, so commodity 7 matches [{"id":7,"name":"a"}] but not ids 17 or 70.
     */
    override fun getNews(commodity: Int?): ArrayList<NewsModel> {
        val rawQuery: String = if (commodity != null) {
            "SELECT * FROM tb_news WHERE status = 1 and is_news = 0 AND categories like '%id\":$commodity,%'"
        } else {
            "SELECT * FROM tb_news WHERE status = 1 and is_news = 0 "
        }
        // Newest post_date first; a null DAO result gives an empty list.
        val items = dao.getListByRawQuery(SimpleSQLiteQuery("${rawQuery}ORDER BY post_date desc"))
        val list = ArrayList<NewsModel>()
        items?.let { newsRoomList ->
            for (newsRoom in newsRoomList) {
                list.add(convertToModel(newsRoom))
            }
        }
        return list
    }

    /**
     * Reads the is_news = 1 feed in pages of 20 starting at page 1: page 2 reads offset 20, which
     * is rows 21 to 40.
     */
    override fun getMainNews(page: Int): ArrayList<NewsModel> {
        val items =
            dao.getListByRawQuery(
                SimpleSQLiteQuery(
                    "select * from tb_news where is_news = 1 and status = 1 order by post_date desc limit 20 offset ${(page - 1) * 20}"
                )
            )
        val list = ArrayList<NewsModel>()
        items?.let { newsRoomList ->
            for (newsRoom in newsRoomList) {
                list.add(convertToModel(newsRoom))
            }
        }
        return list
    }

    /**
     * Sets atta_state of the row with this online_id; nothing changes when no row matches.
     */
    override fun updateState(id: Int, state: Int) {
        dao.processByRawQuery(
            SimpleSQLiteQuery(
                "update tb_news set atta_state = $state where online_id = $id "
            )
        )
    }

    /**
     * The file name is bound as an argument; only the id is written into the SQL text.
     */
    override fun updateAttachmentTitle(id: Int, fileName: String) {
        dao.processByRawQuery(
            SimpleSQLiteQuery(
                "update tb_news set atta_title = ? where online_id = $id ",
                arrayOf(fileName)
            )
        )
    }

    /**
     * Clears every row of tb_news, from both feeds and with any status.
     */
    override fun removeAllNews() {
        dao.getListByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_news"))
    }

    /**
     * Has the same effect as removeAllNews.
     */
    override fun deleteAll() {
        dao.getByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_news"))
    }


}
