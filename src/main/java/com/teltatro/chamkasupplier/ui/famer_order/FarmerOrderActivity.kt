/*
 * Shows a paged list of farmer orders, filtered by purchase-status chips and grouped under date
 * header rows. Each load first reads a page from FarmerOrderRepo and draws it. When the network is
 * available, it then asks the server for the same page, redraws from the answer and writes every
 * order back into the repo. Swipe-to-refresh, a chip change and a successful return from the
 * detail screen all restart the list at page 1, while the adapter's next-load callback fetches the
 * following page after a delay. The fields page, selectedPurchaseStatus, tempListLocal and
 * tempData are shared by the cache path and the server path, and they decide filtering, clearing
 * and which header rows are added.
 */
package com.teltatro.chamkasupplier.ui.famer_order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo
import com.teltatro.chamkasupplier.data.network.model.FarmerOrderModel
import com.teltatro.chamkasupplier.data.network.model.PurchaseStatusModel
import com.teltatro.chamkasupplier.sync.base.SyncState
import com.teltatro.chamkasupplier.sync.priv.FarmerOrderSync
import com.teltatro.chamkasupplier.ui.adapter.OnLoadListener
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.farmer_order_detail.FarmerOrderDetailActivity
import com.teltatro.chamkasupplier.util.AppConstant
import com.teltatro.chamkasupplier.util.decorator.StickHeaderItemDecoration
import com.teltatro.chamkasupplier.util.extension.toActivityDateFormat
import com.teltatro.chamkasupplier.util.extension.toSimpleDate
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import javax.inject.Inject
import kotlin.comparisons.reverseOrder
import kotlinx.android.synthetic.main.activity_farmer_order.*
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class FarmerOrderActivity : BaseActivity() {

    /**
     * sync of farmer order
     */
    @Inject
    lateinit var farmerOrderSync: FarmerOrderSync

    /**
     * repo of farmer order
     */
    @Inject
    lateinit var farmerOrderRepo: FarmerOrderRepo

    /**
     * get layout id of farmer order
     *
     * @return layout id
     */
    override fun getLayoutId(): Int {
        // The layout supplies chip_group, swipe_refresh, recycler_farmer_order and the bronx empty
        // and load layouts that the synthetic view references below resolve to.
        return R.layout.activity_farmer_order
    }

    /**
     * on network connectivity changed
     *
     * @param isConnected connectivity state
     */
    override fun onNetworkChanged(isConnected: Boolean) {
    }

    /**
     * set farmer order's presenter
     */
    override fun setPresenter() {
    }

    /**
     * Created in onCreated, so every method that touches it assumes onCreated has already run;
     * reading a lateinit property earlier throws.
     */
    private lateinit var farmerOrderAdapter: FarmerOrderRecyclerAdapter
    /**
     * True from a swipe refresh until the server answers or fails; while it is true, a page-1
     * request skips showIndicator because the swipe spinner already shows progress.
     */
    private var isRefreshing: Boolean = false
    /**
     * 1-based page being shown or requested; onFirstLoad, chip changes, refresh and detail returns
     * reset it to 1, and onNextLoad raises it by one.
     */
    private var page: Int = 1
    /**
     * Result of the last repo read in checkingDataOffline; the server callbacks check it to decide
     * whether a loading row is still present and whether cached rows must be removed before server
     * rows are added.
     */
    private var tempListLocal = ArrayList<FarmerOrderModel>()
    /**
     * Orders of the last batch drawn, keyed by date; a date key found here gets no new header row
     * in the next batch. It is cleared whenever the list restarts, so page 1 gets a header for
     * every date.
     */
    private var tempData = TreeMap<String, ArrayList<FarmerOrderModel>>()

    /**
     * on swipe refresh listener
     */
    private var swipeRefreshListener: SwipeRefreshLayout.OnRefreshListener =
        object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Clearing before the fetch gives the refreshed page 1 a header for every date.
                tempData.clear()
                // Set before syncData so that getFarmerOrderByPage doesn't show the indicator on
                // top of the swipe spinner.
                isRefreshing = true
                syncData()
            }
        }

    /**
     * on load listener
     */
    private var onLoadListener: OnLoadListener = object : OnLoadListener {
        override fun onFirstLoad() {

            // The first load always starts at page 1 and reads the cache before the network.
            page = 1
            checkingDataOffline(page)
        }

        override fun onNextLoad() {
            // The page number rises at once, but the Runnable reads the field again after 3000 ms,
            // so any change to page in that time changes which page is loaded.
            page++
            farmerOrderAdapter.isLoading = true
            // Handler() posts to the looper of the calling thread; the 3000 ms delay postpones
            // both the cache read and the server request for the next page.
            Handler().postDelayed(Runnable {
                checkingDataOffline(page)
            }, 3000)
        }
    }

    /**
     * on item click listener
     */
    private var onItemClickListener: RecyclerClickListener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            // The cast throws ClassCastException if the adapter passes anything other than a
            // FarmerOrderModel.
            val farmerOrderModel = item as FarmerOrderModel
            val intent = Intent(this@FarmerOrderActivity, FarmerOrderDetailActivity::class.java)
            // The order goes to the detail screen as a JSON string under "data", serialized with a
            // plain Gson rather than ApiManager.getGson().
            intent.putExtra("data", Gson().toJson(farmerOrderModel))
            // Request code 100 is the one onActivityResult checks before it resyncs.
            startActivityForResult(intent, 100)
        }
    }
    /**
     * -1 means the chip group's listener hasn't set a filter yet, 0 means all, and 1 to 3 are the
     * chip statuses (pending 1, approved 2, rejected 3). Cache reads filter only when the value is
     * above 0, while server requests send purchase_status whenever it is above -1.
     */
    private var selectedPurchaseStatus: Int = -1

    /**
     * Builds the chips, wires swipe refresh and the recycler, and shows the loading layout.
     * Everything runs inside one try, so an exception is only logged and the steps after it are
     * skipped.
     */
    override fun onCreated(savedInstanceState: Bundle?) {


        val toolbar = findViewById<Toolbar>(R.id.sec_toolbar)
        supportActionBar(toolbar, getString(R.string.nav_market), false)

        try {
            // Builds four chips in the display order All, Approved, Pending, Rejected, with status
            // codes 0, 2, 1, 3, so position and code differ: i = 1 makes the Approved chip with
            // tag 2.
            for (i in 0..3) {
                val purchaseStatusModel = PurchaseStatusModel()
                when (i) {
                    0 -> {
                        purchaseStatusModel.name = getString(R.string.lbl_all)
                        purchaseStatusModel.purchaseStatus = 0
                    }
                    1 -> {
                        purchaseStatusModel.name = getString(R.string.lbl_status_approved)
                        purchaseStatusModel.purchaseStatus = 2

                    }
                    2 -> {
                        purchaseStatusModel.name = getString(R.string.lbl_status_pending)
                        purchaseStatusModel.purchaseStatus = 1
                    }
                    3 -> {
                        purchaseStatusModel.name = getString(R.string.lbl_status_rejected)
                        purchaseStatusModel.purchaseStatus = 3
                    }
                }
                // setChipView checks the chip for i = 0 before the group listener below is set, so
                // that first check loads nothing and selectedPurchaseStatus stays -1.
                setChipView(i, purchaseStatusModel)
            }

            chip_group.setOnCheckedChangeListener { group, checkedId ->

                val chip: Chip? = findViewById(checkedId)
                // findViewById returns null when checkedId is View.NO_ID, that is when the
                // selection was cleared; in that case nothing reloads.
                if (chip != null) {
                    tempData.clear()
                    chip.isChecked = true
                    // The tag holds the Int status code stored by setChipView.
                    selectedPurchaseStatus = chip.tag as Int
                    // A new filter restarts at page 1 with tempData cleared, so
                    // checkingDataOffline replaces the adapter's rows and heads every date again.
                    page = 1
                    checkingDataOffline(page)
                }

            }

            swipe_refresh.setOnRefreshListener(swipeRefreshListener)
            swipe_refresh.setColorSchemeResources(R.color.colorAccent)

            // The loading layout stays up until the first batch or an empty result decides between
            // the list and the empty layout.
            recycler_farmer_order.visibility = View.GONE
            bronx_empty_layout.visibility = View.GONE
            bronx_load_layout.visibility = View.VISIBLE

            bronx_empty_layout.setEmptyIcon(R.drawable.ic_buy)
            bronx_empty_layout.setEmptyMessage(getString(R.string.lbl_no_data))

            //farmer order adapter
            farmerOrderAdapter = FarmerOrderRecyclerAdapter(onItemClickListener, recycler_farmer_order)
            // Gives the adapter its paging callbacks, onFirstLoad and onNextLoad.
            farmerOrderAdapter.loadListener = onLoadListener

            recycler_farmer_order.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // The decoration is given the adapter, which holds the header rows that the load
            // methods build.
            recycler_farmer_order.addItemDecoration(StickHeaderItemDecoration(farmerOrderAdapter))
            recycler_farmer_order.adapter = farmerOrderAdapter
            // Called last, once the listener, the layout manager and the adapter are all attached.
            farmerOrderAdapter.checkPagination()

        } catch (e: Exception) {
            // Only the exception message is logged, not the stack trace.
            Timber.e(e.localizedMessage)
        }

    }

    override fun onCompleted() {
    }

    /**
     * Inflates one chip with attachToRoot false and adds it to chip_group afterwards. Its tag
     * carries the purchase status code that the group listener reads back.
     */
    private fun setChipView(index: Int, purchaseModel: PurchaseStatusModel) {

        val chip: Chip = layoutInflater.inflate(
            R.layout.single_chip_layout,
            chip_group,
            false
        ) as Chip
        chip.text = purchaseModel.name
        // Each chip needs a unique id because chip_group.check and the group listener's
        // findViewById look chips up by id.
        chip.id = View.generateViewId()
        chip.tag = purchaseModel.purchaseStatus
        chip.setTextAppearanceResource(R.style.ChipTextStyleAppearance)
        chip.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // A checked chip stops being clickable, so tapping it again can't uncheck it and
                // leave no chip selected; it becomes clickable again once another chip is checked.
                chip.isClickable = false
                chip.setTextAppearanceResource(R.style.ChipTextStyleAppearance_Selected)
            } else {
                chip.isClickable = true
                chip.setTextAppearanceResource(R.style.ChipTextStyleAppearance)
            }
        }

        chip_group.addView(chip)
        // Only the first chip (All, status 0) starts checked.
        if (index == 0) {
            chip_group.check(chip.id)
        }

    }

    /**
     * sync order data if has internet connectivity
     */
    private fun syncData() {


        // Without a network the swipe spinner stops at once and the list keeps what it shows.
        if (networkManager.isNetworkAvailable()) {
            // Resetting page lets a later next-page load continue from the refreshed first page.
            page = 1

            getFarmerOrderByPage(page)


        } else {
            swipe_refresh.isRefreshing = false
        }

    }

    /**
     * Reads one page from the cache and draws it with date headers, then asks the server for the
     * same page if online. With an empty cache it goes straight to the server; offline, it shows
     * the empty layout on page 1 or removes the loading row on later pages. The page parameter
     * shadows the field of the same name.
     */
    fun checkingDataOffline(page: Int) {
        // Statuses 1 to 3 read the filtered cache, while -1 and 0 read all orders; the !! throws
        // if the repo returns null.
        val farmerOrderList: ArrayList<FarmerOrderModel> = if (selectedPurchaseStatus > 0) {
            farmerOrderRepo.getListFarmerOrderByPurchaseStatus(page, selectedPurchaseStatus)!!
        } else {
            farmerOrderRepo.getListFarmerOrder(page)!!
        }

        // Stored in the field because the server callbacks for this page read it later.
        tempListLocal = farmerOrderList
        if (tempListLocal.isNotEmpty()) {


            // Groups by the string from toActivityDateFormat in reverse natural order, so groups
            // come out in descending key order whatever order the repo returned.
            val farmerOrderTreeMap =
                TreeMap<String, ArrayList<FarmerOrderModel>>(reverseOrder())
            val sortedList = ArrayList<FarmerOrderModel>()
            for (model in tempListLocal) {

                // Each cached order is written back to the repo before it is grouped.
                farmerOrderRepo.insertOrUpdate(model)
                // Nothing here catches exceptions, so an order without purchase_date makes the !!
                // throw out of this method.
                val date = model.purchase_date!!.toActivityDateFormat()

                if (!farmerOrderTreeMap.containsKey(date)) {
                    // initialise listArray
                    farmerOrderTreeMap[date] = ArrayList()
                }
                farmerOrderTreeMap[date]?.add(model) // add list of item for specified date

            }

            // again sorted by date
            for (items in farmerOrderTreeMap.entries) {

                val stickyHeader = items.key
                // When tempData is empty (page 1 or just cleared), every date gets a header.
                // Otherwise a key present in the previous batch gets none: if that batch held key
                // K and this one holds K and J, only J gets a header here.
                if (tempData.isNotEmpty()) {
                    // only for string title
                    if (tempData[stickyHeader] == null) {
                        val farmerOrder = FarmerOrderModel()
                        farmerOrder.viewType = FarmerOrderRecyclerAdapter.HEADER_TYPE
                        farmerOrder.stickyTitle = stickyHeader.toSimpleDate()
                        sortedList.add(farmerOrder)
                    }
                } else {
                    // only for string title
                    val farmerOrder = FarmerOrderModel()
                    farmerOrder.viewType = FarmerOrderRecyclerAdapter.HEADER_TYPE
                    farmerOrder.stickyTitle = stickyHeader.toSimpleDate()
                    sortedList.add(farmerOrder)
                }

                // Within one date, orders keep the order the repo returned them in.
                sortedList.addAll(farmerOrderTreeMap[stickyHeader]!!)// add list of items for each header
            }

            recycler_farmer_order.visibility = View.VISIBLE
            bronx_empty_layout.visibility = View.GONE
            bronx_load_layout.visibility = View.GONE

            // Page 1 replaces the adapter's rows; later pages append to them.
            if (page == 1) {
                farmerOrderAdapter.clearDataSource()
            }

            if (sortedList.size > 0) {

                val model = sortedList[0]
                // If the first date got no header above, the batch would start with an order row,
                // so a header built from that order's date is put in front. As a result, every
                // batch handed to the adapter starts with a header.
                if (model.viewType == null || model.viewType != FarmerOrderRecyclerAdapter.HEADER_TYPE) {
                    val farmerOrder = FarmerOrderModel()
                    farmerOrder.viewType = FarmerOrderRecyclerAdapter.HEADER_TYPE
                    farmerOrder.stickyTitle = model.purchase_date!!.toActivityDateFormat().toSimpleDate()
                    sortedList.add(0, farmerOrder)

                }
            }

            farmerOrderAdapter.addData(sortedList)
            // The whole list is redrawn rather than only the added range.
            farmerOrderAdapter.notifyDataSetChanged()
            // Remembers this batch's date keys for the next batch's header check.
            tempData = farmerOrderTreeMap

            // request for pagination

            if (networkManager.isNetworkAvailable()) {
                // Cached rows appear at once, and the server's answer for the same page then
                // replaces or extends them.
                getFarmerOrderByPage(page)
            }

        } else {
            // no data in local base
            if (networkManager.isNetworkAvailable()) {
                // request from server
                getFarmerOrderByPage(page)

            } else {

                // Offline with nothing cached, page 1 shows the empty layout and a later page only
                // drops the adapter's loading row.
                if (page == 1) {
                    recycler_farmer_order.visibility = View.GONE
                    bronx_empty_layout.visibility = View.VISIBLE
                    bronx_load_layout.visibility = View.GONE

                } else {
                    farmerOrderAdapter.removeLoadingProgress()
                }

            }


        }

    }


    /**
     * Fetches one page from the server through Retrofit's enqueue, whose callbacks run on the
     * Android main thread, so the view changes inside them happen on the UI thread. Every outcome
     * stops the swipe spinner, hides the indicator if this request showed it, and picks between
     * the list and the empty layout.
     */
    private fun getFarmerOrderByPage(page: Int) {
        if (page == 1) {
            // A first page starts a fresh set of headers.
            tempData.clear()
        }

        if (networkManager.isNetworkAvailable()) {
            // The indicator appears only for page 1 and not during a swipe refresh; the callbacks
            // hide it under the same status and page check.
            if (selectedPurchaseStatus > -1 && page == 1 && !isRefreshing) {
                showIndicator()

            }

            // For page 2 with the Pending chip, the query is per_page=QUERY_LIMIT_PUR_PAGE,
            // purchase_status=1, page=2; when the status is -1, purchase_status is left out.
            val query = HashMap<String, String>()
            query["per_page"] = AppConstant.QUERY_LIMIT_PUR_PAGE.toString()
            if (selectedPurchaseStatus > -1) {
                query["purchase_status"] = selectedPurchaseStatus.toString()
            }
            query["page"] = page.toString()

            // The !! on appEnv throws if it is unset; the request carries the token from
            // getPrivateToken.
            ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).downloadFarmerOrder(getPrivateToken(), query)
                .enqueue(object : Callback<JsonObject> {
                    // On a network or conversion failure no cached or shown orders change, except
                    // that page 1 switches to the empty layout.
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        swipe_refresh.isRefreshing = false
                        isRefreshing = false

                        if (selectedPurchaseStatus > -1 && page == 1) {
                            hideIndicator()

                        }
                        // A failed next page keeps the rows already shown and drops the loading
                        // row, which is still there when the cache had nothing for that page.
                        if (page > 1) {
                            if (tempListLocal.isEmpty()) farmerOrderAdapter.removeLoadingProgress()
                        } else {
                            recycler_farmer_order.visibility = View.GONE
                            bronx_empty_layout.visibility = View.VISIBLE
                            bronx_load_layout.visibility = View.GONE
                        }

                    }

                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        // Any answer ends a swipe refresh, whether or not it brings orders.
                        swipe_refresh.isRefreshing = false
                        isRefreshing = false

                        // Only HTTP 200 is read as data; every other code goes to the error branch
                        // below.
                        if (response.code() == 200) {
                            // A missing "status" counts as false.
                            val status = response.body()?.get("status")?.asBoolean ?: false
                            if (status) {
                                try {

                                    // If "data" is missing, jsonArray is null: nothing is drawn,
                                    // no layout changes, and only the indicator is hidden below.
                                    // If "data" isn't an array, asJsonArray throws and the catch
                                    // shows the empty layout.
                                    val jsonArray = response.body()?.get("data")?.asJsonArray

                                    jsonArray?.let {
                                        // The anonymous TypeToken subclass keeps the generic
                                        // ArrayList<FarmerOrderModel> type for Gson.
                                        val listType = object : TypeToken<ArrayList<FarmerOrderModel>>() {}.type
                                        val farmerOrderList: ArrayList<FarmerOrderModel> =
                                            ApiManager.getGson().fromJson(it, listType)

                                        if (farmerOrderList.isNotEmpty()) {

                                            if (page == 1) {
                                                // Only an unfiltered page 1 (status -1 or 0) wipes
                                                // the cache before the new orders are inserted, so a
                                                // filtered fetch never drops cached orders of other
                                                // statuses.
                                                if (selectedPurchaseStatus == -1 || selectedPurchaseStatus == 0) {
                                                    farmerOrderRepo.deleteAll()
                                                }
                                                swipe_refresh.isRefreshing = false
                                                isRefreshing = false

                                            }

                                            // Grouping and header rules match checkingDataOffline,
                                            // and each server order is saved to the repo as it is
                                            // grouped.
                                            val farmerOrderTreeMap =
                                                TreeMap<String, ArrayList<FarmerOrderModel>>(reverseOrder())
                                            val sortedList = ArrayList<FarmerOrderModel>()
                                            for (model in farmerOrderList) {
                                                farmerOrderRepo.insertOrUpdate(model)
                                                // A null purchase_date throws here and is caught
                                                // below, which shows the empty layout.
                                                val date = model.purchase_date!!.toActivityDateFormat()

                                                if (!farmerOrderTreeMap.containsKey(date)) {
                                                    // initialise listArray
                                                    farmerOrderTreeMap[date] = ArrayList()
                                                }
                                                farmerOrderTreeMap[date]?.add(model) // add list of item for specified date

                                            }

                                            // again sorted by date
                                            for (items in farmerOrderTreeMap.entries) {

                                                val stickyHeader = items.key
                                                // When the cache drew this same page just before,
                                                // tempData already holds that batch's keys.
                                                if (tempData.isNotEmpty()) {
                                                    // only for string title
                                                    if (tempData[stickyHeader] == null) {
                                                        val farmerOrder = FarmerOrderModel()
                                                        farmerOrder.viewType = FarmerOrderRecyclerAdapter.HEADER_TYPE
                                                        farmerOrder.stickyTitle = stickyHeader.toSimpleDate()
                                                        sortedList.add(farmerOrder)
                                                    }
                                                } else {
                                                    // only for string title
                                                    val farmerOrder = FarmerOrderModel()
                                                    farmerOrder.viewType = FarmerOrderRecyclerAdapter.HEADER_TYPE
                                                    farmerOrder.stickyTitle = stickyHeader.toSimpleDate()
                                                    sortedList.add(farmerOrder)
                                                }

                                                sortedList.addAll(farmerOrderTreeMap[stickyHeader]!!)// add list of items for each header
                                            }

                                            recycler_farmer_order.visibility = View.VISIBLE
                                            bronx_empty_layout.visibility = View.GONE
                                            bronx_load_layout.visibility = View.GONE

                                            if (page == 1) {
                                                farmerOrderAdapter.clearDataSource()
                                            }

                                            // drop items already shown from the local data
                                            if (tempListLocal.isNotEmpty() && networkManager.isNetworkAvailable()) {
                                                // removeAll works on the adapter's own list and
                                                // matches rows by FarmerOrderModel equality. On page
                                                // 1 that list was cleared just above, so nothing is
                                                // removed.
                                                farmerOrderAdapter.lstFarmerOrders.removeAll(sortedList)
                                            }

                                            if (sortedList.size > 0) {

                                                val farmerOrderModel = sortedList[0]
                                                // Same rule as in checkingDataOffline: the batch
                                                // must start with a header row.
                                                if (farmerOrderModel.viewType == null || farmerOrderModel.viewType != FarmerOrderRecyclerAdapter.HEADER_TYPE) {

                                                    val farmerOrder = FarmerOrderModel()
                                                    farmerOrder.viewType = FarmerOrderRecyclerAdapter.HEADER_TYPE
                                                    farmerOrder.stickyTitle =
                                                        farmerOrderModel.purchase_date!!.toActivityDateFormat()
                                                            .toSimpleDate()

                                                    sortedList.add(0, farmerOrder)
                                                }
                                            }


                                            farmerOrderAdapter.addData(sortedList)
                                            farmerOrderAdapter.notifyDataSetChanged()
                                            // Remembers this batch's keys for the next page's
                                            // header check.
                                            tempData = farmerOrderTreeMap

                                        } else {

                                            // An empty server page ends paging on later pages and
                                            // shows the empty layout on page 1.
                                            if (page > 1) {
                                                farmerOrderAdapter.removeLoadingProgress()
                                            } else {

                                                recycler_farmer_order.visibility = View.GONE
                                                bronx_empty_layout.visibility = View.VISIBLE
                                                bronx_load_layout.visibility = View.GONE

                                            }
                                        }
                                    }


                                } catch (e: Exception) {

                                    // Any exception from parsing, grouping or the repo writes
                                    // replaces the list with the empty layout, on later pages too.
                                    recycler_farmer_order.visibility = View.GONE
                                    bronx_empty_layout.visibility = View.VISIBLE
                                    bronx_load_layout.visibility = View.GONE

                                }

                                // Runs after every outcome of a reply whose status is true.
                                if (selectedPurchaseStatus > -1 && page == 1) {
                                    hideIndicator()

                                }

                            } else {
                                // A false status means the server's "message" is logged and the
                                // empty layout is shown.
                                val message = response.body()?.get("message")?.asString
                                Timber.e(message)

                                recycler_farmer_order.visibility = View.GONE
                                bronx_empty_layout.visibility = View.VISIBLE
                                bronx_load_layout.visibility = View.GONE

                                if (selectedPurchaseStatus > -1 && page == 1) {
                                    hideIndicator()

                                }

                            }
                        } else {
                            // Reads "message" from a JSON error body; a null error body or invalid
                            // JSON falls back to the exception's message.
                            val message = try {
                                val error = response.errorBody()!!.string()
                                JSONObject(error).optString("message")
                            } catch (e: Exception) {
                                e.localizedMessage
                            }
                            Timber.e(message)
                            if (selectedPurchaseStatus > -1 && page == 1) {
                                hideIndicator()

                            }
                            recycler_farmer_order.visibility = View.GONE
                            bronx_empty_layout.visibility = View.VISIBLE
                            bronx_load_layout.visibility = View.GONE

                        }


                    }

                })
        } else {
            // network not available, finish progress
            hideIndicator()

        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used by the click listener. Only an extra "success" equal to 1
        // triggers a resync; anything else, including null data, leaves the list unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data?.getIntExtra("success", 0) == 1) {

                // Syncs from the server with an empty first argument, the app environment and the
                // stored token decrypted through KeyStoreCryptography. The work runs on a new
                // thread, and results arrive on the main thread.
                farmerOrderSync.execSyncFromServer(
                    "",
                    appManager.appEnv!!,
                    KeyStoreCryptography.decrypt(this, appManager.token)
                )!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(object : Consumer<SyncState> {
                        // Each emitted SyncState triggers a refetch, whatever its value.
                        override fun accept(t: SyncState?) {

                            // Clearing makes the restarted list head every date again.
                            tempData.clear()
                            // Promoting -1 to 0 makes the refetch send purchase_status=0, show the
                            // indicator on page 1, and clear the cache before re-inserting. The
                            // list restarts at page 1, so it is replaced rather than appended to.
                            if (selectedPurchaseStatus == -1) {
                                selectedPurchaseStatus = 0
                            }
                            // Page 1 makes getFarmerOrderByPage clear tempData and the adapter
                            // before it draws.
                            page = 1
                            getFarmerOrderByPage(page)

                        }

                    })


            }
        }
    }

}
