/*
 * Checks the farmer-order and user repositories against the Room database and module that DbTest
 * supplies. Orders are built by a helper that derives their fields from the id. The tests use them
 * to check paging, the purchase-status filter, the pending count and the last-update stamp. They
 * also check upsert by online id, status updates, JSON fields kept through storage, and delete.
 * The user test covers insert, lookup by id, update, delete and a raw-query delete on tb_user.
 */
package com.teltatro.chamkasupplier.data.database

import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.teltatro.chamkasupplier.data.network.model.FarmerOrderModel
import com.teltatro.chamkasupplier.data.network.model.UserModel
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The farmer orders received and the signed-in supplier. */
class OrderUserRepoTest : DbTest() {

    /**
     * Derives every field from the id, e.g. id 3 gives receipt "R-3" and total 3000; the tests
     * expect a larger id to sort as a newer order.
     */
    private fun order(id: Int, purchaseStatus: Int) = FarmerOrderModel().apply {
        this.id = id; this.purchase_status = purchaseStatus; status = 1; purchase_date = at(id); updated_at = at(id)
        receipt_number = "R-$id"; total_amount = 1000 * id
        delivery = JsonObject().apply { addProperty("name", "buyer $id") }
        // A JSON array of products is stored so the test can check it reads back intact as a
        // JsonArray.
        products = JsonParser().parse("[{\"name\":\"rice\",\"quantity\":2}]").asJsonArray
    }

    @Test
    fun ordersPageByTwentyNewestFirstAndFilterByStatus() {
        val repo = module.provideFarmerOrderRepo(db)
        // Every third id (3, 6, …, 21) gets purchase status 2 and the other ids get 1, which makes
        // 7 orders with status 2 and 16 with status 1.
        repo.insert((1..23).map { order(it, if (it % 3 == 0) 2 else 1) })

        // Page 1 holds the 20 newest, ids 23 down to 4, and page 2 holds what is left, so the page
        // size is 20.
        assertEquals((23 downTo 4).toList(), repo.getListFarmerOrder(1).map { it.id })
        assertEquals(listOf(3, 2, 1), repo.getListFarmerOrder(2).map { it.id })
        // Only the seven status-2 orders come back, newest first: 21, 18, …, 3.
        assertEquals((21 downTo 3 step 3).toList(), repo.getListFarmerOrderByPurchaseStatus(1, 2).map { it.id })
        // The pending count equals the 16 orders with purchase status 1.
        assertEquals(16, repo.getFarmerOrderCountByStatusPending())
        // The last update is order 23's updated_at, the newest one, in the sync date format.
        assertEquals(at(23).toSyncDateFormat(), repo.getLastUpdate())
    }

    @Test
    fun ordersUpsertByOnlineIdAndChangeStatus() {
        val repo = module.provideFarmerOrderRepo(db)
        repo.insertOrUpdate(order(5, 1))
        // The second upsert with the same online id replaces the first; the single() call below
        // would throw if it had added a row.
        repo.insertOrUpdate(order(5, 1).apply { total_amount = 42 })
        // Only id and purchase_status are set here, yet the assertions below find the total,
        // delivery and products unchanged, so this update touches only the status.
        repo.updateByOnlineId(FarmerOrderModel().apply { id = 5; purchase_status = 3 })

        val stored = repo.getListFarmerOrder(1).single()
        assertEquals(42 to 3, stored.total_amount to stored.purchase_status)
        assertEquals("buyer 5", stored.delivery!!["name"].asString)
        assertEquals(2, stored.products!![0].asJsonObject["quantity"].asInt)
        // primId is the local key, separate from the online id, and getByPrimId looks rows up by
        // it.
        assertEquals("R-5", repo.getByPrimId(stored.primId!!)?.receipt_number)
        repo.deleteAll()
        assertNull(repo.getByPrimId(stored.primId!!))
    }

    @Test
    fun userIsFoundByIdUpdatedAndDeleted() {
        val repo = module.provideUserRepo(db)
        val user = UserModel().apply {
            id = 12; name = "Dara"; supplier_id = "S-12"; accessToken = "enc"
            company = JsonObject().apply { addProperty("name", "Farm Co") }
        }
        // insert returns the new row id, which is positive when the row was written.
        assertTrue(repo.insert(user) > 0)

        val stored = repo.getById(12)!!
        assertEquals("Farm Co", stored.company["name"].asString)
        stored.phone = "012345678"
        assertTrue(repo.update(stored))
        // Updating the phone keeps supplier_id, so the whole stored row is written back.
        assertEquals("012345678" to "S-12", repo.getById(12)!!.phone to repo.getById(12)!!.supplier_id)
        assertTrue(repo.delete(12))
        assertNull(repo.getById(12))
        repo.insert(user)
        // The raw DELETE returns the number of rows removed, 1 for the user inserted again just
        // above.
        assertEquals(1, db.userDao().deleteByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_user WHERE id = ?", arrayOf(12))))
    }
}
