/*
 * Exercises the catalog repositories that AppDatabaseModule provides, each against a fresh
 * database. Every model gets updated_at set to minute n of DbTest.at, so getLastUpdate can be
 * compared with the newest minute in sync date format. Across the tests, insert replaces a row
 * that has the same id, the list queries leave out rows with status 0, and getLastUpdate still
 * counts those hidden rows.
 */
package com.teltatro.chamkasupplier.data.database

import com.google.gson.JsonObject
import com.teltatro.chamkasupplier.data.network.model.BannerModel
import com.teltatro.chamkasupplier.data.network.model.CategoryModel
import com.teltatro.chamkasupplier.data.network.model.CommodityModel
import com.teltatro.chamkasupplier.data.network.model.HealthCategoryModel
import com.teltatro.chamkasupplier.data.network.model.ProductModel
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Banners, product categories, commodities, health categories and products. */
class CatalogRepoTest : DbTest() {

    /**
     * minute defaults to the id, so a higher id is newer unless a later minute is passed.
     */
    private fun banner(id: Int, text: String, status: Int = 1, minute: Int = id) =
        BannerModel().apply { this.id = id; description = text; this.status = status; updated_at = at(minute) }

    @Test
    fun bannersUpsertByOnlineIdAndListActiveNewestFirst() {
        val repo = module.provideBannerRepo(db)
        assertEquals("", repo.getLastUpdate())
        repo.insert(listOf(banner(1, "a"), banner(2, "b"), banner(3, "hidden", status = 0)))
        // Inserting id 1 again at minute 9 replaces its text instead of adding a row, and makes it
        // the newest banner.
        repo.insert(listOf(banner(1, "a2", minute = 9)))

        // Banner 3 is hidden. a2, now at minute 9, comes before b at minute 2.
        assertEquals(listOf("a2", "b"), repo.getListBanner().map { it.description })
        // The last update is minute 9, the re-inserted banner, and not minute 3 of the hidden one.
        assertEquals(at(9).toSyncDateFormat(), repo.getLastUpdate())
        assertEquals("b", repo.getById(2)?.description)
        // An id that was never stored gives null.
        assertNull(repo.getById(5))
    }

    @Test
    fun bannersDeleteOneOrAll() {
        val repo = module.provideBannerRepo(db)
        repo.insert(listOf(banner(1, "a"), banner(2, "b")))
        // delete returns true for an id that exists.
        assertTrue(repo.delete(1))
        assertEquals(listOf(2), repo.getListBanner().map { it.id })
        repo.deleteAll()
        assertTrue(repo.getListBanner().isEmpty())
    }

    @Test
    fun categoriesUpsertAndFilterByName() {
        val repo = module.provideCategoryRepo(db)
        fun cat(id: Int, name: String, status: Int = 1) =
            CategoryModel().apply { this.id = id; this.name = name; this.status = status; updated_at = at(id) }
        repo.insert(listOf(cat(1, "Rice"), cat(2, "Fruit"), cat(3, "Brown rice", status = 0)))
        // Category 2 is replaced by id, so its new name appears and the old one is gone.
        repo.insert(listOf(cat(2, "Fresh fruit")))

        // An empty filter lists both active categories, and the inactive "Brown rice" is left out.
        assertEquals(listOf("Fresh fruit", "Rice"), repo.getListCategory("").map { it.name })
        // The filter ignores case: "ric" matches "Rice".
        assertEquals(listOf("Rice"), repo.getListCategory("ric").map { it.name })
        // Category 3 is inactive, yet its minute 3 is still reported as the latest update.
        assertEquals(at(3).toSyncDateFormat(), repo.getLastUpdate())
        repo.deleteAll()
        assertTrue(repo.getListCategory("").isEmpty())
    }

    @Test
    fun commoditiesUpsertAndListActive() {
        val repo = module.provideCommodityRepo(db)
        fun com(id: Int, unit: String, status: Int = 1) =
            CommodityModel().apply { this.id = id; name = "c$id"; this.unit = unit; this.status = status; updated_at = at(id) }
        repo.insert(listOf(com(1, "kg"), com(2, "kg", status = 0)))
        // Inserting id 1 again with unit t replaces the kg row, and commodity 2 stays hidden
        // because its status is 0.
        repo.insert(listOf(com(1, "t")))

        assertEquals(listOf("t"), repo.getCommodity().map { it.unit })
        // The last update is minute 2, from the inactive commodity.
        assertEquals(at(2).toSyncDateFormat(), repo.getLastUpdate())
        repo.deleteAll()
        assertTrue(repo.getCommodity().isEmpty())
    }

    @Test
    fun healthCategoriesUpsertAndListActive() {
        val repo = module.provideHealthCategoryRepo(db)
        fun cat(id: Int, name: String, status: Int = 1) =
            HealthCategoryModel().apply { this.id = id; this.name = name; this.status = status; updated_at = at(id) }
        repo.insert(listOf(cat(1, "Pests"), cat(2, "Soil", status = 0)))
        // Category 1 is replaced by id, and the inactive "Soil" still decides the last update at
        // minute 2.
        repo.insert(listOf(cat(1, "Pests and weeds")))

        assertEquals(listOf("Pests and weeds"), repo.getListCategory().map { it.name })
        assertEquals(at(2).toSyncDateFormat(), repo.getLastUpdate())
        repo.deleteAll()
        assertTrue(repo.getListCategory().isEmpty())
    }

    /**
     * Each product has a fixed price and a galleries object with one entry. This lets the checks
     * confirm that the Double and JSON fields come back from storage unchanged.
     */
    private fun product(id: Int, category: Int, status: Int = 1) = ProductModel().apply {
        this.id = id; name = "p$id"; this.category = category; this.status = status
        unit_price = 1500.0; created_date = at(id); updated_at = at(id)
        galleries = JsonObject().apply { addProperty("g$id", "http://img/$id.jpg") }
    }

    @Test
    fun productsPageByTwentyNewestFirstAndFilterByCategory() {
        val repo = module.provideProductRepo(db)
        // Products 1 to 25 alternate category: odd ids go to 1, even ids to 0. Product 26 is in
        // category 1 but inactive.
        repo.insert((1..25).map { product(it, category = it % 2) } + product(26, 1, status = 0))

        val first = repo.getProduct(1)
        // A page holds 20 products. Page 1 runs from id 25 down to 6, and page 2 holds the
        // remaining 5.
        assertEquals(20, first.size)
        assertEquals(25, first[0].id)
        assertEquals("http://img/25.jpg", first[0].galleries!!["g25"].asString)
        assertEquals(1500.0, first[0].unit_price!!, 0.0)
        assertEquals(5, repo.getProduct(2).size)
        // Page 1 of category 1 holds the 13 odd ids from 25 down to 1. Product 26 is left out
        // because it is inactive.
        assertEquals((1..25 step 2).reversed().toList(), repo.getProductByCategoryIdPage(1, 1).map { it.id })
        // The inactive product 26 still sets the last update, at minute 26.
        assertEquals(at(26).toSyncDateFormat(), repo.getLastUpdate())
    }

    @Test
    fun productsUpsertAndDelete() {
        val repo = module.provideProductRepo(db)
        repo.insert(listOf(product(1, 1), product(2, 1)))
        repo.insert(listOf(product(1, 1).apply { name = "renamed" }))
        // Replacing product 1 keeps one row per id. It still comes after p2, because its dates
        // stay at minute 1.
        assertEquals(listOf("p2", "renamed"), repo.getProduct(1).map { it.name })

        // After deleteById(2), only product 1 is left.
        repo.deleteById(2)
        assertEquals(listOf(1), repo.getProduct(1).map { it.id })
        repo.deleteAll()
        assertTrue(repo.getProduct(1).isEmpty())
    }
}
