/*
 * End-to-end tests of the farmer-order list, order detail, approve and reject, paging and the
 * delivery map, against the stub server. Helpers open an order by tapping its list row and confirm
 * the action dialog after checking its layout. They read the orders the list adapter holds,
 * leaving out header and progress rows. One helper restarts the server on the same port with extra
 * orders written into a copy of the seed. Results from the detail screen are passed back to the
 * list by hand, which makes the list reload.
 */
package com.teltatro.chamkasupplier.jobs.orders

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.model.LatLng
import com.teltatro.chamkasupplier.JobTest
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.famer_order.FarmerOrderActivity
import com.teltatro.chamkasupplier.ui.famer_order.FarmerOrderRecyclerAdapter
import com.teltatro.chamkasupplier.ui.farmer_order_detail.FarmerOrderDetailActivity
import com.teltatro.chamkasupplier.ui.view_delivery_map_farmer_order.ViewMapDeliveryFarmerOrderActivity
import com.teltatro.chamkasupplier.util.dialog.SaleReportActionDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.StubServer
import java.io.File
import java.time.Duration

class FarmerOrderJobsTest : JobTest() {

    private fun openOrders(): FarmerOrderActivity {
        signIn()
        return launch(FarmerOrderActivity::class.java)
    }

    /**
     * The recycler that shows the orders.
     */
    private fun rows(list: FarmerOrderActivity) = list.findViewById<RecyclerView>(R.id.recycler_farmer_order)

    private fun adapter(list: FarmerOrderActivity) = rows(list).adapter as FarmerOrderRecyclerAdapter

    /** Taps the list row of order [id] and opens the screen it starts. */
    private fun openOrder(list: FarmerOrderActivity, id: Int): FarmerOrderDetailActivity {
        val recycler = rows(list)
        // Waits until the adapter holds the order, since the list loads from the server after
        // launch.
        until { adapter(list).lstFarmerOrders.any { it.id == id } }
        val position = adapter(list).lstFarmerOrders.indexOfFirst { it.id == id }
        recycler.scrollToPosition(position)
        settle(200)
        click(recycler.findViewHolderForAdapterPosition(position)!!.itemView)
        // The detail is started for a result, so the list can reload when it returns.
        return open(shadowOf(list).nextStartedActivityForResult.intent)
    }


    private fun confirm(detail: FarmerOrderDetailActivity, button: Int) {
        // The action dialog is found by its "dialog" tag; the cast fails if another fragment has
        // that tag.
        val dialog = detail.supportFragmentManager.findFragmentByTag("dialog") as SaleReportActionDialog
        // The dialog is wide enough for both of its buttons, side by side.
        val buttons = (if (button == R.id.btn_approve) listOf(R.id.btn_cancel, R.id.btn_approve) else listOf(R.id.btn_reject_cancel, R.id.btn_reject))
                .map { dialog.requireView().findViewById<View>(it) }
        assertTrue(buttons[0].left >= 0 && buttons[0].right <= buttons[1].left)
        click(dialog.requireView().findViewById(button))
        // Approve and reject finish the detail, so the helper waits for that; a cancel leaves it
        // open.
        if (button != R.id.btn_reject_cancel) until { detail.isFinishing }
    }

    /**
     * Reads the text of the edt_input inside the given container view.
     */
    private fun field(detail: Activity, container: Int) =
            detail.findViewById<View>(container).findViewById<EditText>(R.id.edt_input).text.toString()

    /** The server restarted on its port with [count] more approved orders of supplier01, dated before the seed's. */
    private fun moreOrders(count: Int) {
        // Reads stubs/seed.json from the working directory and copies the second order.
        val seed = Gson().fromJson(File("stubs/seed.json").readText(), JsonObject::class.java)
        val orders = seed.getAsJsonArray("orders")
        repeat(count) { i -> orders.add(orders[1].deepCopy().asJsonObject.apply {
            // Each copy gets id 100 + i, approved status 2, and day 28 - i of the month, e.g. i =
            // 0 gives day 28 and i = 24 gives day 4.
            addProperty("id", 100 + i); addProperty("purchase_status", 2); addProperty("purchase_date", "2024-02-%02d 09:00:00".format(28 - i)) }) }
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        val port = server.port()
        server.stop()
        System.setProperty("stub.seed", file.path)
        // The same port keeps the address the app already uses; the seed property is cleared even
        // if the start fails.
        try { server = StubServer.start(port) } finally { System.clearProperty("stub.seed") }
    }

    /** Scrolls to the list's end, which asks for the next page after the screen's 3 s pause. */
    private fun scrollToEnd(list: FarmerOrderActivity) {
        // Half a second after the scroll lets the screen notice the list's end.
        rows(list).scrollToPosition(adapter(list).itemCount - 1)
        settle(500)
    }

    private fun afterThePause() {
        // Three seconds match the screen's pause before it asks for the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settle()
    }

    /**
     * Only rows with a null viewType are orders; date headers and the progress row are left out.
     */
    private fun orderIds(list: FarmerOrderActivity) = adapter(list).lstFarmerOrders.filter { it.viewType == null }.map { it.id }

    /**
     * Throws NoSuchElementException if the server holds no order with that id.
     */
    private fun serverOrder(id: Int) = server.data().getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == id }

    @Test
    fun ordersShowUnderDateHeadersAndTheChipsFilterThem() {
        val list = openOrders()
        val orders = adapter(list).lstFarmerOrders
        // The five orders show in the order 2, 1, 3, 4, 5, each under its own date header
        // (viewType 0).
        assertEquals(listOf(2, 1, 3, 4, 5), orders.filter { it.viewType != 0 }.map { it.id })
        assertEquals(5, orders.count { it.viewType == 0 })
        assertTrue(server.requests().any { it.endsWith("purchase/history") })

        val chips = list.findViewById<ChipGroup>(R.id.chip_group)
        // The chip tagged 1 filters pending orders (2 and 1), and the chip tagged 3 keeps only
        // order 5.
        val pending = (0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.tag == 1 }
        click(pending)
        assertEquals(listOf(2, 1), orders.filter { it.viewType != 0 }.map { it.id })
        click((0 until chips.childCount).map { chips.getChildAt(it) as Chip }.first { it.tag == 3 })
        assertEquals(listOf(5), orders.filter { it.viewType != 0 }.map { it.id })
    }

    @Test
    fun approveSendsEditedQuantitiesAndTheListReloads() {
        val list = openOrders()
        val detail = openOrder(list, 1)
        assertTrue(texts(detail).containsAll(listOf("Jasmine rice seed", "Urea 46-0-0", "Kim Vanna", "Call before coming")))
        val row = detail.findViewById<RecyclerView>(R.id.recycler_order_product_list).findViewHolderForAdapterPosition(0)!!.itemView
        // quantity stays within 1..10; the total follows (2 -> 1 -> 10 x 45000 + 98000)
        repeat(3) { click(row.findViewById(R.id.btn_minus)) }
        assertEquals("1", row.findViewById<TextView>(R.id.tv_quantity_value).text.toString())
        repeat(12) { click(row.findViewById(R.id.btn_add)) }
        assertEquals("10", row.findViewById<TextView>(R.id.tv_quantity_value).text.toString())
        // With quantity 10 the total is 10 × 45 000 + 98 000 = 548,000.
        assertTrue(field(detail, R.id.view_input_total), field(detail, R.id.view_input_total).startsWith("548,000"))

        click(detail.findViewById(R.id.btn_approve))
        confirm(detail, R.id.btn_approve)
        assertTrue(detail.isFinishing)
        val order = serverOrder(1)
        // The server now has the order approved with the edited quantity and the delivery note.
        assertEquals(2, order["purchase_status"].asInt)
        assertEquals(10, order.getAsJsonArray("products")[0].asJsonObject["quantity"].asInt)
        assertEquals("Call before coming", order.getAsJsonObject("delivery")["note"]?.asString)
        // Room also holds order 1 with status 2, so the approval is stored locally as well.
        assertEquals(1, list.farmerOrderRepo.getListFarmerOrderByPurchaseStatus(1, 2)!!.count { it.id == 1 })
        assertEquals(detail.getString(R.string.msg_farmer_order_was_approved), ShadowToast.getTextOfLatestToast())

        // The detail's result is handed to the list by hand; the list then reloads and shows order
        // 1 as approved.
        shadowOf(list).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        settle()
        assertEquals(2, adapter(list).lstFarmerOrders.first { it.id == 1 }.purchase_status)
    }

    @Test
    fun rejectAsksFirstAndAnOrderWithoutDeliveryApproves() {
        val list = openOrders()
        val detail = openOrder(list, 2)
        click(detail.findViewById(R.id.btn_reject))
        // Cancelling the reject dialog sends nothing: the server still has status 1 and the screen
        // stays open.
        confirm(detail, R.id.btn_reject_cancel)
        assertEquals(1, serverOrder(2)["purchase_status"].asInt)
        assertFalse(detail.isFinishing)

        click(detail.findViewById(R.id.btn_approve))
        confirm(detail, R.id.btn_approve)
        // Order 2, which has no delivery, still approves.
        assertEquals(2, serverOrder(2)["purchase_status"].asInt)

        // Opens order 1's detail from its stored JSON, not from a list tap.
        val reject = open<FarmerOrderDetailActivity>(Intent(app, FarmerOrderDetailActivity::class.java)
                .putExtra("data", Gson().toJson(list.farmerOrderRepo.getListFarmerOrder(1)!!.first { it.id == 1 })))
        click(reject.findViewById(R.id.btn_reject))
        confirm(reject, R.id.btn_reject)
        assertEquals(3, serverOrder(1)["purchase_status"].asInt)
        assertEquals(reject.getString(R.string.msg_farmer_order_was_reject), ShadowToast.getTextOfLatestToast())

        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipe.pull()
        until { !swipe.isRefreshing }
        // After the refresh, order 1 shows rejected (3) and order 2 approved (2).
        assertEquals(listOf(2, 3), adapter(list).lstFarmerOrders.filter { it.id in 1..2 }.map { it.purchase_status })
        val approved = openOrder(list, 2)
        // An approved order shows neither the approve/reject buttons nor the map button.
        assertEquals(View.GONE, approved.findViewById<View>(R.id.container_btn_approve_reject).visibility)
        assertEquals(View.GONE, approved.findViewById<View>(R.id.btn_view_on_map).visibility)
    }

    @Test
    fun theNextPageLoadsAtTheEndAndTheListReloadsFromTheFirstAfterAnApproval() {
        moreOrders(25)
        val list = openOrders()
        assertEquals(20, orderIds(list).size)
        scrollToEnd(list)
        afterThePause()
        // 5 seed orders plus 25 more make 30; the second page adds the last 10 with no repeats.
        assertEquals(30, orderIds(list).distinct().size)
        val detail = openOrder(list, 2)
        click(detail.findViewById(R.id.btn_approve))
        confirm(detail, R.id.btn_approve)
        shadowOf(list).receiveResult(detail.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        settle()
        // After the approval the list reloads only the first 20: orders 1 to 5 and 100 to 114.
        assertEquals((1..5).toList() + (100 until 115).toList(), orderIds(list).sorted())
    }

    @Test
    fun aNextPageThatFailsKeepsTheListShown() {
        moreOrders(25)
        val list = openOrders()
        scrollToEnd(list)
        server.stop()
        // The server is down when the next-page request goes out after the pause.
        afterThePause()
        assertEquals(View.VISIBLE, rows(list).visibility)
        assertEquals(20, orderIds(list).size)
        // The failed page leaves the 20 rows shown and removes its progress row.
        assertFalse(adapter(list).lstFarmerOrders.any { it.viewType == FarmerOrderRecyclerAdapter.PROG_TYPE })
    }

    @Test
    fun aSupplierWithoutOrdersSeesTheEmptyState() {
        signIn("supplier02", "secret456")
        val list = launch(FarmerOrderActivity::class.java)
        // supplier02 has no orders, so the empty layout replaces the list.
        until { list.findViewById<View>(R.id.bronx_empty_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, rows(list).visibility)
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.bronx_empty_layout).visibility)
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipe.pull()
        // A refresh with nothing to show still ends its spinner.
        until { !swipe.isRefreshing }
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun aRefreshThatCannotReachTheServerStopsItsSpinner() {
        val list = openOrders()
        server.stop()
        val swipe = list.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipe.pull()
        // With the server down, the refresh still clears its spinner.
        until { !swipe.isRefreshing }
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun deliveryMapPutsAMarkerOnTheOrdersPlace() {
        val detail = openOrder(openOrders(), 1)
        click(detail.findViewById(R.id.btn_view_on_map))
        val map = open<ViewMapDeliveryFarmerOrderActivity>(shadowOf(detail).nextStartedActivity)
        var googleMap: GoogleMap? = null
        (map.fragmentManager.findFragmentById(R.id.map_detail) as MapFragment).getMapAsync { googleMap = it }
        settle(200)
        val place = LatLng(11.48, 104.95)
        // There is one marker, at the order's place, and the camera is centred there at zoom 16.
        assertEquals(listOf(place), googleMap!!.markers.map { it.position })
        assertEquals(place, googleMap!!.cameraPosition.target)
        assertEquals(16f, googleMap!!.cameraPosition.zoom)
        googleMap!!.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 3f))
        // After the camera is moved away, the location button returns it to the order's place at
        // zoom 16.
        click(map.findViewById(R.id.btn_location))
        assertEquals(place, googleMap!!.cameraPosition.target)
        assertEquals(16f, googleMap!!.cameraPosition.zoom)
    }

    @Test
    fun locationTapBeforeTheMapIsReadyDoesNothing() {
        val intent = Intent(app, ViewMapDeliveryFarmerOrderActivity::class.java).putExtra("latLng", "{\"latitude\":11.48,\"longitude\":104.95}")
        // The activity is only created, so the map has not yet called back when the button is
        // tapped.
        val map = Robolectric.buildActivity(ViewMapDeliveryFarmerOrderActivity::class.java, intent).create().get()
        map.findViewById<View>(R.id.btn_location).performClick()
        settle()
        // The tap does nothing and the screen stays open.
        assertFalse(map.isFinishing)
    }
}
