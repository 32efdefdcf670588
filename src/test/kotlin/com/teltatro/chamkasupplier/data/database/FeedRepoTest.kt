/*
 * Exercises the news, health and like repositories, each against a fresh database. News and health
 * rows carry their categories as a JSON array of objects with ids, and news rows also carry an
 * attachment object. The tests show that filtering by category matches whole ids, that a sync
 * insert replaces content by online id while keeping the download fields set locally, and that the
 * like queue holds one row per feed.
 */
package com.teltatro.chamkasupplier.data.database

import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teltatro.chamkasupplier.data.network.model.EmotionModel
import com.teltatro.chamkasupplier.data.network.model.HealthModel
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat
import com.teltatro.chamkasupplier.util.sealed.TrxState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** News and documents, farmer-care posts, and the queue of likes. */
class FeedRepoTest : DbTest() {

    /**
     * For example, categories(5, 15) builds [{"id":5,"name":"c5"},{"id":15,"name":"c15"}].
     */
    private fun categories(vararg ids: Int): JsonArray =
        JsonParser().parse(ids.joinToString(",", "[", "]") { "{\"id\":$it,\"name\":\"c$it\"}" }).asJsonArray

    private fun news(id: Int, isNews: Int, vararg cats: Int) = NewsModel().apply {
        this.id = id; is_news = isNews; title = "n$id"; status = 1; updated_at = at(id)
        // The day of the month in post_date is the id, so a higher id is a later post.
        post_date = "2020-01-%02d 08:00:00".format(id); categories = categories(*cats)
        attachment = JsonObject().apply { addProperty("path", "/f$id.pdf"); addProperty("name", "f$id") }
    }

    private fun health(id: Int, vararg cats: Int) = HealthModel().apply {
        this.id = id; title = "h$id"; status = 1; updated_at = at(id)
        post_date = "2020-01-%02d 08:00:00".format(id); categories = categories(*cats)
    }

    @Test
    fun mainNewsPageByTwentyAndDocumentsByCommodity() {
        val repo = module.provideNewsRepo(db)
        // Ids 1 to 22 are news. Ids 23 to 25 are documents in category 5, category 15, or both.
        repo.insert((1..22).map { news(it, isNews = 1) } + news(23, 0, 5) + news(24, 0, 15) + news(25, 0, 5, 15))

        // Main news lists only is_news 1 rows, 20 per page, newest first. Page 1 runs from 22 down
        // to 3, and page 2 holds 2 and 1.
        assertEquals((22 downTo 3).toList(), repo.getMainNews(1).map { it.id })
        assertEquals(listOf(2, 1), repo.getMainNews(2).map { it.id })
        // Category 5 finds documents 25 and 23 but not 24, whose only category is 15. This shows
        // an id matches only as a whole number.
        assertEquals(listOf(25, 23), repo.getNews(5).map { it.id })
        // A null category lists every document.
        assertEquals(listOf(25, 24, 23), repo.getNews(null).map { it.id })
        // The attachment object set on the model is read back as attachment2.
        assertEquals("f23", repo.getById(23)!!.attachment2!!["name"].asString)
        assertEquals(at(25).toSyncDateFormat(), repo.getLastUpdate())
    }

    @Test
    fun newsSyncUpdatesByOnlineIdAndKeepsTheDownload() {
        val repo = module.provideNewsRepo(db)
        repo.insert(listOf(news(1, 1)))
        repo.updateState(1, 1)
        // The apostrophe in the title must be stored exactly as given.
        repo.updateAttachmentTitle(1, "it's.pdf")
        // A sync insert for the same id changes the title and the like count. The checks below
        // show that atta_state and atta_title keep their local values.
        repo.insert(listOf(news(1, 1).apply { title = "new"; total_like = 4 }))

        val stored = repo.getMainNews(1).single()
        assertEquals("new" to 4, stored.title to stored.total_like)
        assertEquals(1 to "it's.pdf", stored.atta_state to stored.atta_title)
        assertEquals("/f1.pdf", stored.attachment2!!["path"].asString)
    }

    @Test
    fun newsLikeInsertOrUpdateAndClear() {
        val repo = module.provideNewsRepo(db)
        repo.insertOrUpdate(news(1, 1))
        repo.insertOrUpdate(news(1, 1).apply { title = "again" })
        // updateLikeUnlike changes only the like fields, so the title "again" from the second
        // insertOrUpdate stays.
        repo.updateLikeUnlike(NewsModel().apply { id = 1; total_like = 7; is_liked = 1 })

        val stored = repo.getMainNews(1).single()
        assertEquals(Triple("again", 7, 1), Triple(stored.title, stored.total_like, stored.is_liked))
        repo.insert(listOf(news(3, 0, 5)))
        repo.updateLikeUnlike(NewsModel().apply { id = 3; total_like = 1; is_liked = 1 })
        // Liking document 3 leaves its attachment path as it was.
        assertEquals("/f3.pdf", repo.getNews(5).single().attachment2!!["path"].asString)
        repo.insertOrUpdate(news(4, 1).apply { status = 0 })
        repo.insertOrUpdate(news(4, 1))
        // The raw query has no status filter, so it counts every row for online_id 4. Inserting it
        // first as inactive and then as active must leave exactly one row.
        assertEquals(1, db.newsDao().getListByRawQuery(SimpleSQLiteQuery("SELECT * FROM tb_news WHERE online_id = 4")).size)
        // removeAllNews empties the main news list. deleteAll is checked separately, through
        // getById.
        repo.removeAllNews()
        assertTrue(repo.getMainNews(1).isEmpty())
        repo.insert(listOf(news(2, 1)))
        repo.deleteAll()
        assertNull(repo.getById(2))
    }

    @Test
    fun healthPostsByCategoryPagedAndKeptOnSync() {
        val repo = module.provideHealthRepo(db)
        // Even ids go to category 3 and odd ids to category 30, so filtering by 3 must not match
        // 30.
        repo.insert((1..21).map { health(it, if (it % 2 == 0) 3 else 30) })
        repo.updateState(2, 0)
        repo.insert(listOf(health(2, 3).apply { total_like = 9 }))

        // Category 3 gives the 10 even ids from 20 down to 2, newest first.
        assertEquals((20 downTo 2 step 2).toList(), repo.getHealth(3).map { it.id })
        // Paging ignores category: 21 posts fill page 1 with 20, and page 2 holds id 1 alone.
        assertEquals(20, repo.getHealthByPage(1).size)
        assertEquals(listOf(1), repo.getHealthByPage(2).map { it.id })
        val synced = repo.getById(2)!!
        // The synced like count of 9 arrives, and atta_state reads 0, the value set just before
        // the sync.
        assertEquals(9 to 0, synced.total_like to synced.atta_state)
        repo.update(repo.getHealth(3).first().apply { is_liked = 1 })
        // Updating one row to liked neither adds nor removes rows in category 3.
        assertEquals(10, repo.getHealth(3).size)
        // The last update is minute 21, the newest post.
        assertEquals(at(21).toSyncDateFormat(), repo.getLastUpdate())
        repo.deleteAll()
        assertTrue(repo.getHealth(null).isEmpty())
    }

    @Test
    fun likesQueueOneRowPerFeedUntilSent() {
        val repo = module.provideEmotionRepo(db)
        fun like(feed: Int, liked: Int, state: TrxState) = EmotionModel().apply {
            feed_id = feed; feed_type = FeedType.HEALTH; is_liked = liked; trxState = state.code
        }
        repo.insertOrUpdate(like(1, 1, TrxState.SYNC_FAILED))
        repo.insertOrUpdate(like(2, 1, TrxState.SYNC_SUCCESS))
        // A second like for feed 1 replaces its queued row instead of adding one, so the queue
        // keeps the latest value, 0.
        repo.insertOrUpdate(like(1, 0, TrxState.SYNC_FAILED))

        // Only failed rows are returned, so feed 2, whose like was sent, is not in the queue.
        val queued = repo.getSyncFailedData().single()
        assertEquals(Triple(1, 0, FeedType.HEALTH), Triple(queued.feed_id, queued.is_liked, queued.feed_type))
        assertTrue(repo.deleteAll())
        assertTrue(repo.getSyncFailedData().isEmpty())
    }
}
