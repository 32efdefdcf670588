/*
 * Drives the product list and the product form end to end against the stub server. It checks three
 * things: what the list's adapter holds, what the stub server's data and request log record, and
 * what the list's repository stores. Each test starts from openProducts and reaches rows, forms,
 * pickers and the delete dialog through clicks. Where no view exists to tap, the helpers call
 * private listeners through reflection instead. A form opened for a result has to be handed back
 * to the list with receiveResult before the list shows the change. Saves go through save, which
 * waits until the form finishes or shows a different snackbar message.
 */
package com.teltatro.chamkasupplier.jobs.orders

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.teltatro.bronxspinner.MaterialSpinner
import com.teltatro.chamkasupplier.JobTest
import com.teltatro.chamkasupplier.R
import com.google.gson.JsonObject
import com.teltatro.chamkasupplier.data.network.model.ProductModel
import com.teltatro.chamkasupplier.ui.sale.NewProductActivity
import com.teltatro.chamkasupplier.ui.sale.ProductActivity
import com.teltatro.chamkasupplier.ui.sale.ProductRecyclerAdapter
import com.teltatro.chamkasupplier.util.dialog.AppDialog
import gun0912.tedbottompicker.TedBottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.StubServer
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.Date

class ProductJobsTest : JobTest() {

    /**
     * offline() runs before launch, so the list's first syncs run with no network; a test that
     * needs the network later calls online() after this returns.
     */
    private fun openProducts(offline: Boolean = false): ProductActivity {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        if (offline) offline()
        return launch(ProductActivity::class.java)
    }

    /**
     * lstProducts mixes product rows, whose viewType is null, with rows that carry a viewType. The
     * tests count 0 as date headers and expect 2 as the trailing loading row.
     */
    private fun adapter(list: ProductActivity) = list.findViewById<RecyclerView>(R.id.recycler_product).adapter as ProductRecyclerAdapter

    /**
     * Keeps only rows with a null viewType, in list order, so headers and the loading row never
     * appear in the ids compared.
     */
    private fun shown(list: ProductActivity) = adapter(list).lstProducts.filter { it.viewType == null }.map { it.id }

    private fun row(list: ProductActivity, id: Int): View {
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_product)
        // The viewType != 0 check keeps a header from matching the id. An id not in the list gives
        // -1, and the !! below then fails the test.
        val position = adapter(list).lstProducts.indexOfFirst { it.id == id && it.viewType != 0 }
        // The row is scrolled to and the clock settled first, because only bound positions have a
        // view holder to return.
        recycler.scrollToPosition(position)
        settle(200)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openForm(list: ProductActivity, tap: View): NewProductActivity {
        click(tap)
        // The form is started for a result, so its intent is taken from the list's shadow and the
        // form is built from it by hand. The result has to be passed back later with
        // receiveResult.
        val intent = shadowOf(list).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(NewProductActivity::class.java, intent).setup().get().also { settle() }
    }

    /** A small image in the app's storage, handed to the open picker as its Uri. */
    private fun pick(form: NewProductActivity, name: String) {
        val file = File(app.filesDir, name)
        // A real 40×30 JPEG is written so the form has a decodable file behind the Uri.
        FileOutputStream(file).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // A picker must already be open from an earlier click on layout_hint or btn_photo;
        // otherwise the lookup is null and the cast fails.
        val picker = form.supportFragmentManager.findFragmentByTag("ted_bottom_picker") as TedBottomSheetDialogFragment
        val listener = TedBottomSheetDialogFragment::class.java.getDeclaredField("imageSelectedListener").apply { isAccessible = true }
        (listener.get(picker) as TedBottomSheetDialogFragment.OnImageSelectedListener).onImageSelected(Uri.fromFile(file))
        // Removing the picker lets the next click open a fresh one under the same tag.
        form.supportFragmentManager.beginTransaction().remove(picker).commitNow()
        settle()
    }

    private fun text(form: Activity, id: Int, value: String) = form.findViewById<EditText>(id).setText(value)

    private fun category(form: NewProductActivity, name: String) {
        val spinner = form.findViewById<MaterialSpinner>(R.id.sp_category)
        // first() throws when no spinner item equals name, so only categories that the list's
        // category sync stored can be chosen.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == name })
    }

    private fun save(form: NewProductActivity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600)) // past the 1.5 s tap guard
        // The message shown before the tap is kept so that only a different message ends the wait.
        // A save that repeats the same text keeps waiting through all 40 rounds.
        val shown = snackbar(form)
        click(form.findViewById(R.id.btn_save))
        // A new message shows once the last one's snackbar has slid out, which takes frames of the clock.
        until {
            // The form finishing means the save went through; a new snackbar means a check or the
            // server refused it.
            val done = form.isFinishing || snackbar(form).let { it != null && it != shown }
            // Each round advances the main clock by 100 ms on top of the 200 ms that until
            // settles, so snackbar animations can finish.
            if (!done) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            done
        }
    }


    /** Pulls the list, and lets the category sync that runs beside it end too. */
    private fun pull(list: ProductActivity) {
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Shows the spinner and fires the list's refresh listener, as a finger pull would.
        swipe.pull()
        // This gives up after 40 rounds even if the spinner stays; the settle after it lets posted
        // results land.
        until { !swipe.isRefreshing }
        settle()
    }

    /** Stores [count] products from id 100, newer than the seed's, one a day, and pulls the list. */
    private fun storeNewer(list: ProductActivity, count: Int) {
        // Ids run from 100 to 100+count−1, with created_date one day (86,400,000 ms) apart. With
        // count 20, ids 100..119 are stored and 119 is the newest, so it is listed first.
        list.repo.insert((100 until 100 + count).map { i ->
            ProductModel().apply {
                id = i; name = "Item $i"; category = 1; unit_price = 1000.0; status = 1
                created_date = Date(1_800_000_000_000L + i * 86_400_000L); updated_at = created_date
            }
        })
        pull(list)
    }

    /** Changes a stored product as a sync would, then pulls the list so that it shows it. */
    private fun store(list: ProductActivity, id: Int, change: ProductModel.() -> Unit) {
        // Reads the stored products, keeps the one with this id, edits it in place and inserts it
        // back. An id that is not stored inserts nothing.
        list.repo.insert(list.repo.getProduct(1).filter { it.id == id }.onEach(change))
        pull(list)
    }

    private fun delete(list: ProductActivity, id: Int, whileAsked: () -> Unit = {}) {
        // whileAsked runs while the confirmation dialog is open, before its positive button is
        // tapped.
        click(row(list, id).findViewById(R.id.img_delete))
        whileAsked()
        val dialog = list.supportFragmentManager.findFragmentByTag("app_dialog") as AppDialog
        click(dialog.requireView().findViewById(R.id.btn_positive))
    }

    /** Runs [steps], failing on an error that the app leaves to the thread (on a device, a crash). */
    private fun noCrash(steps: () -> Unit) {
        // Only errors reaching the current thread's handler are caught; errors on other threads
        // pass by.
        val crashes = ArrayList<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // The previous handler comes back even when steps throws, so later tests keep the default
        // crash behaviour.
        try { steps() } finally { thread.uncaughtExceptionHandler = handler }
        // Comparing with an empty list makes a failure print every caught error.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    /**
     * Null when the stub server holds no product with this id.
     */
    private fun serverProduct(id: Int) = server.data().getAsJsonArray("products").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    @Test
    fun productsComeFromTheSyncsAndCategoryChipsFilterThem() {
        val list = openProducts()
        // The five seed products are listed newest first, and the repository holds all five after
        // the first sync.
        assertEquals(listOf(5, 4, 3, 2, 1), shown(list))
        assertEquals(5, list.repo.getProduct(1).size)
        assertTrue(server.requests().any { it.endsWith("product-list") } && server.requests().any { it.endsWith("product-category") })
        val chips = list.findViewById<ChipGroup>(R.id.chip_group)
        // One "All" chip plus four categories; the names only supply the count.
        assertEquals(listOf("All", "Seeds", "Fertilizer", "Pesticide", "Tools").size, chips.childCount)
        // The chip tagged 2 keeps products 3 and 2. The later pulls, online and then offline, must
        // keep that filter.
        click((0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.tag == 2 })
        assertEquals(listOf(3, 2), shown(list))
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipe.pull()
        until { !swipe.isRefreshing }
        assertEquals(listOf(3, 2), shown(list))
        offline()
        swipe.pull()
        until { !swipe.isRefreshing }
        assertFalse(swipe.isRefreshing)
        assertEquals(listOf(3, 2), shown(list))
    }

    @Test
    fun refreshPagesThroughTheChangedProductsOnly() {
        val list = openProducts()
        // Reads the stub server's private db and adds products straight to it, so no request is
        // logged for the setup.
        val products = (StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(server) as JsonObject).getAsJsonArray("products")
        val seed = products[0].asJsonObject
        (1000 until 2000).forEach { products.add(seed.deepCopy().apply { addProperty("id", it); addProperty("updated_at", "2000-01-01 00:00:00") }) }
        (3000..3500).forEach { products.add(seed.deepCopy().apply { addProperty("id", it); addProperty("updated_at", "2099-01-01 00:00:00") }) }
        val before = server.requests().count { it.endsWith("product-list") }
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipe.pull()
        // Waits for up to 150 × 200 ms = 30 s, since 1501 extra products take longer than until
        // allows.
        repeat(150) { if (swipe.isRefreshing) settle(200) }
        // 501 changed products: a page of 500 and a page of 1, both asked with the same last_update.
        assertEquals(before + 2, server.requests().count { it.endsWith("product-list") })
    }

    @Test
    fun productsLoadTwentyAPageAndTheNextOnScroll() {
        val list = openProducts()
        // 20 newer products fill the first page of 20, so the 5 seed products wait for the next
        // page.
        storeNewer(list, 20)
        assertEquals((119 downTo 100).toList(), shown(list))
        val recycler = list.findViewById<RecyclerView>(R.id.recycler_product)
        recycler.scrollToPosition(adapter(list).itemCount - 1)
        settle(200)
        // The next page is due 3 s after the loading row appears, so the clock is moved past that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settle()
        assertEquals((119 downTo 100).toList() + listOf(5, 4, 3, 2, 1), shown(list))
        // 20 stored products on 20 different days, plus 5 seed products each under their own
        // header, give 25 date headers.
        assertEquals(25, adapter(list).lstProducts.count { it.viewType == 0 })
    }

    @Test
    fun deleteAsksThenRemovesTheRowAndItsDateHeader() {
        val list = openProducts()
        // Deleting 4 removes its row and its header (5 headers down to 4). The server sets its
        // status to 0, and the repository drops it.
        delete(list, 4)
        assertEquals(listOf(5, 3, 2, 1), shown(list))
        assertEquals(4, adapter(list).lstProducts.count { it.viewType == 0 })
        assertEquals(0, serverProduct(4)!!["status"].asInt)
        assertNull(list.repo.getProduct(1).firstOrNull { it.id == 4 })
    }

    @Test
    fun deleteOfAProductUpdatedAfterItsCreationKeepsTheHeaderOfItsUpdateDay() {
        val list = openProducts()
        // created on 10 Jan, updated on 11 Jan: listed under 11 Jan, with product 2
        store(list, 1) { updated_at = Date(updated_at!!.time + 25 * 3_600_000L) }
        delete(list, 1)
        assertEquals(listOf(5, 4, 3, 2), shown(list))
        // Each remaining product is preceded by one header (0). The header that 1 shared with 2
        // stays because 2 remains.
        assertEquals(listOf(0, 5, 0, 4, 0, 3, 0, 2), adapter(list).lstProducts.map { it.viewType ?: it.id })
    }

    @Test
    fun deleteWhileTheNextPageLoads() {
        val list = openProducts()
        // The first page of 20 holds ids 115..100 and seed products 5, 4, 3, 2; product 1 is left
        // for the next page.
        storeNewer(list, 16)
        delete(list, 4) {
            // the list is scrolled to its end meanwhile: the loading row is shown and the next page is due in 3 s
            val recycler = list.findViewById<RecyclerView>(R.id.recycler_product)
            recycler.scrollToPosition(adapter(list).itemCount - 1)
            settle(200)
            assertEquals(2, adapter(list).lstProducts.last().viewType)
        }
        // The delete ends before the pending page arrives, so 1 is still absent and 4 is gone.
        assertEquals((115 downTo 100).toList() + listOf(5, 3, 2), shown(list))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newProductIsUploadedWithItsPhotosAndListed() {
        val list = openProducts()
        val form = openForm(list, list.findViewById(R.id.btn_add))
        text(form, R.id.edt_title, "Hand sprayer")
        text(form, R.id.edt_product_id, "P-100")
        text(form, R.id.edt_sku, "TL-SPR")
        text(form, R.id.edt_unit_price, "65000")
        text(form, R.id.edt_description, "16 litre")
        category(form, "Tools")
        // layout_hint opens the picker for the feature photo, and btn_photo opens it for a gallery
        // photo; pick needs one open.
        click(form.findViewById(R.id.layout_hint))
        pick(form, "feature.jpg")
        click(form.findViewById(R.id.btn_photo))
        pick(form, "gallery1.jpg")
        save(form)
        assertTrue(form.isFinishing)
        // The stub server gives the new product id 7. The chosen "Tools" category arrives as 4,
        // and there is one gallery entry.
        val product = serverProduct(7)!!
        assertEquals("Hand sprayer", product["name"].asString)
        assertEquals(4, product["category"].asInt)
        assertTrue(product["picture"].asString.endsWith(".jpg"))
        assertEquals(1, product.getAsJsonObject("galleries").size())
        // The form's result is handed back by hand; only then does the list put 7 first.
        shadowOf(list).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        settle()
        assertEquals(7, shown(list).first())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun productAddedOnAListOpenedOfflineIsListedWithoutCategoryChips() {
        // Opened offline, the list never builds its chips. Going online before saving lets the
        // upload reach the server.
        val list = openProducts(offline = true)
        online()
        val form = openForm(list, list.findViewById(R.id.btn_add))
        text(form, R.id.edt_title, "Hoe")
        text(form, R.id.edt_unit_price, "12000")
        category(form, "Tools")
        click(form.findViewById(R.id.layout_hint))
        pick(form, "feature.jpg")
        save(form)
        // The list's handling of the result runs inside noCrash, so an error the app leaves to the
        // thread fails the test here.
        noCrash {
            shadowOf(list).receiveResult(form.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
            settle()
        }
        assertEquals(listOf(7, 5, 4, 3, 2, 1), shown(list))
        assertEquals(0, list.findViewById<ChipGroup>(R.id.chip_group).childCount)
    }

    @Test
    fun editSendsTheIdAndDeletedGalleryKeys() {
        val list = openProducts()
        // Tapping a product row opens the same form in edit mode, filled from product 1.
        val form = openForm(list, row(list, 1))
        assertEquals("Jasmine rice seed", form.findViewById<EditText>(R.id.edt_title).text.toString())
        val gallery = form.findViewById<RecyclerView>(R.id.recycler_gallery)
        // Removes the first gallery photo. The save must then leave the server with no galleries
        // and with the picture unchanged.
        click(gallery.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.img_delete))
        text(form, R.id.edt_title, "Jasmine rice seed 20 kg")
        save(form)
        val product = serverProduct(1)!!
        assertEquals("Jasmine rice seed 20 kg", product["name"].asString)
        assertEquals(0, product.getAsJsonObject("galleries").size())
        assertEquals("files/prod-1.png", product["picture"].asString)
    }

    @Test
    fun editOfAProductWithoutCodeDescriptionOrSkuFillsTheForm() {
        val list = openProducts()
        // The three fields are cleared in the stored copy before the form opens, so the form must
        // fill without them.
        store(list, 1) { product_id = null; description = null; sku = null }
        val form = openForm(list, row(list, 1))
        assertEquals(form.getString(R.string.lbl_update_product), form.findViewById<TextView>(R.id.actionbar_title).text.toString())
        assertEquals("", form.findViewById<EditText>(R.id.edt_sku).text.toString())
        assertEquals(1, form.findViewById<RecyclerView>(R.id.recycler_gallery).adapter!!.itemCount)
    }

    @Test
    fun galleryDeleteTappedTwiceBeforeTheListRedrawsRemovesOnePhoto() {
        val list = openProducts()
        val form = openForm(list, row(list, 1))
        val delete = form.findViewById<RecyclerView>(R.id.recycler_gallery).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_delete)
        // performClick twice with no settle between, so the second tap lands before the gallery
        // redraws; the save still succeeds with no galleries left.
        delete.performClick()
        delete.performClick()
        save(form)
        assertEquals(0, serverProduct(1)!!.getAsJsonObject("galleries").size())
        assertTrue(form.isFinishing)
    }

    @Test
    fun formChecksShowTheirMessages() {
        val list = openProducts()
        val form = openForm(list, list.findViewById(R.id.btn_add))
        fun error() = snackbar(form)
        save(form)
        // Each save reveals the next failing check in order: title, category, price, photo.
        assertEquals(form.getString(R.string.msg_no_product_title), error())
        text(form, R.id.edt_title, "Hoe")
        save(form)
        assertEquals(form.getString(R.string.msg_no_prod_category), error())
        category(form, "Tools")
        save(form)
        assertEquals(form.getString(R.string.msg_no_price), error())
        text(form, R.id.edt_unit_price, "12000")
        save(form)
        assertEquals(form.getString(R.string.msg_no_photo), error())
        // Five gallery photos reach the limit, so the sixth btn_photo tap shows the maximum
        // message instead of a picker.
        repeat(5) {
            click(form.findViewById(R.id.btn_photo))
            pick(form, "g$it.jpg")
        }
        click(form.findViewById(R.id.btn_photo))
        assertEquals(form.getString(R.string.msg_max_photo_product), error())
        // None of the refused saves sent a create-product request.
        assertTrue(server.requests().none { it.endsWith("create-product") })
    }
}
