/*
 * Shows the supplier's products from the local database as a list grouped under date headers,
 * filtered by a row of category chips. onCreated wires the views and adapter, then getProduct and
 * getCategory read the repositories. If nothing is stored yet, they run one server sync and call
 * themselves again with fromSync = true, so an empty result after that shows the empty layout
 * instead of syncing again. getProduct resets paging and hands off to the adapter, which is given
 * onLoadListener; that listener feeds getProductByPage, which groups one page by date and appends
 * it. tempData carries the previous page's date groups between calls, so every fresh load must
 * clear it first. Swipe-to-refresh, deleting a product and a successful return from
 * NewProductActivity all sync or change data and then reload through this same path.
 */
package com.teltatro.chamkasupplier.ui.sale

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo
import com.teltatro.chamkasupplier.data.database.repo.ProductRepo
import com.teltatro.chamkasupplier.data.network.model.CategoryModel
import com.teltatro.chamkasupplier.data.network.model.ProductModel
import com.teltatro.chamkasupplier.sync.priv.CategorySync
import com.teltatro.chamkasupplier.sync.priv.ProductSync
import com.teltatro.chamkasupplier.ui.adapter.OnCategoryLoadListener
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.util.decorator.StickHeaderItemDecoration
import com.teltatro.chamkasupplier.util.extension.toActivityDateFormat
import com.teltatro.chamkasupplier.util.extension.toSimpleDate
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_product.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.util.TreeMap
import javax.inject.Inject
import kotlin.comparisons.reverseOrder

/**
 * Lists products grouped by date, filterable by category chips
 * */
class ProductActivity : BaseActivity() {

    /**
     * Set to true only when a load after sync still finds no products, and back to false once
     * products are shown.
     */
    private var isOnResumeRequestAllowed: Boolean = false

    /**
     * Created in onCreated; every load, delete and result path reads it, so none of them may run
     * before onCreated.
     */
    private lateinit var adapter: ProductRecyclerAdapter
    @Inject
    lateinit var categorySync: CategorySync
    @Inject
    lateinit var productSync: ProductSync
    @Inject
    lateinit var repo: ProductRepo
    @Inject
    lateinit var categoryRepo: CategoryRepo


    /**
     * Runs the product and category syncs side by side. The product sync decrypts the stored token
     * here, while the category sync uses getPrivateToken().
     */
    private val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        productSync.execSyncFromServer(
            "", appManager.appEnv!!,
            KeyStoreCryptography.decrypt(this@ProductActivity, appManager.token)
        )!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe({
                // The spinner is stopped on both success and error, so a failed sync never leaves
                // it spinning.
                swipe_refresh.isRefreshing = false
                // tempData is cleared so the reloaded first page builds all its date headers
                // again. The reload keeps the current chip's category and passes fromSync = true,
                // so an empty result shows the empty view instead of looping.
                tempData.clear()
                this.getProduct(true, selectedCategory?.id)
            }, {
                swipe_refresh.isRefreshing = false
            })
        categorySync.execSyncFromServer(
            "",
            appManager.appEnv!!,
            getPrivateToken()
        )!!
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.newThread())
            .subscribe({
                // Chips are rebuilt whether the category sync succeeds or fails, using whatever
                // the repository holds.
                this.getCategory(true)
            }, {
                this.getCategory(true)
            })
    }


    /**
     * Opens the product in edit mode (detail = 1) with the clicked item serialized to JSON under
     * "info". Request code 1001 makes onActivityResult resync and reload after a save.
     */
    private val onItemClickListener = object :
        RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            startActivityForResult(
                Intent(this@ProductActivity, NewProductActivity::class.java)
                    .putExtra("detail", 1)
                    .putExtra("info", Gson().toJson(item)),
                1001
            )
        }
    }

    /**
     * After the user confirms, the sale is deleted on the server first, and only a reply that
     * succeeds removes it from the database and the list.
     */
    private val deleteListener = object :
        RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            showDialog(
                getString(R.string.delete_title), getString(R.string.msg_delete)
            ).setTextButtonPositive(getString(R.string.btn_delete))
                .setWithNegativeButton(getString(R.string.btn_cancel))
                .setOnPositiveClickListener {
                    showIndicator()
                    baseRequest = ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).deleteSale(
                        getPrivateToken(),
                        (item as ProductModel).id!!
                    )
                    // Retrofit runs the call asynchronously and delivers both callbacks on the
                    // main thread, so the views can be changed directly in them.
                    baseRequest!!.enqueue(object : Callback<JsonObject> {
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            onError(t.localizedMessage)
                            hideIndicator()
                        }

                        override fun onResponse(
                            call: Call<JsonObject>,
                            response: Response<JsonObject>
                        ) {
                            // A non-200 code goes to onCallRequestError. A 200 reply counts as
                            // success only when its "status" is true; a missing body or key
                            // becomes false and shows the server's message instead.
                            if (response.code() == 200) {
                                val status = response.body()?.get("status")?.asBoolean ?: false
                                if (status) {
                                    repo.deleteById(item.id!!)
                                    hideIndicator()
                                    // The product row is removed before the section check. This
                                    // lets the check see whether the deleted row was the last
                                    // product of its date.
                                    adapter.lstProducts.removeAt(position)
                                    adapter.notifyItemRemoved(position)
                                    // The title is built the same way as stickyTitle, from
                                    // updated_at as in getProductByPage, so it can be matched
                                    // against the adapter's sections.
                                    val activityDate =
                                        item.updated_at!!.toActivityDateFormat().toSimpleDate()
                                    // drop the section header once its last product is gone
                                    if (adapter.getProductsBySection(activityDate).isEmpty()) {
                                        // This assumes that once a section is empty, its header
                                        // was the row directly above the deleted product, at
                                        // position - 1.
                                        adapter.lstProducts.removeAt(position - 1)
                                        adapter.notifyItemRemoved(position - 1)
                                    }
                                    // Once no rows remain, the empty layout is shown and tempData
                                    // is reset so the next load starts its headers fresh.
                                    if (adapter.lstProducts.isEmpty()) {
                                        tempData.clear()
                                        adapter.lstProducts.clear()
                                        recycler_product.visibility = View.GONE
                                        bronx_empty_layout.visibility = View.VISIBLE
                                        bronx_load_layout.visibility = View.GONE
                                        hideIndicator()
                                    }
                                } else {
                                    onError(response.body()?.get("message")?.asString)
                                }
                            } else {
                                onCallRequestError(response)
                            }
                            // Reached on every response path, so the indicator is hidden even
                            // after an error.
                            hideIndicator()
                        }

                    })
                }.setOnNegativeClickListener {

                }.show(false)
        }
    }

    override fun setPresenter() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product
    }

    /**
     * The initial state shows only the loading layout. The adapter and its listeners must exist
     * before getProduct runs, because getProduct clears and paginates through the adapter.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        supportActionBar(sec_toolbar, getString(R.string.nav_sell))
        try {
            /*
             * initialize interface of bronx empty layout
             * */
            swipe_refresh.setOnRefreshListener(swipeRefreshListener)
            swipe_refresh.setColorSchemeResources(R.color.colorAccent)
            recycler_product.visibility = View.GONE
            bronx_empty_layout.visibility = View.GONE
            bronx_load_layout.visibility = View.VISIBLE
            bronx_empty_layout.setEmptyIcon(R.drawable.ic_sell)
            bronx_empty_layout.setEmptyMessage(getString(R.string.lbl_no_data))
            //end initialize empty view interface

            /*
            * configure recycler view adapter
            * */
            adapter = ProductRecyclerAdapter(onItemClickListener, recycler_product)
            adapter.deleteListener = deleteListener
            adapter.loadListener = onLoadListener
            recycler_product.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            // The decoration is given the adapter so it can draw the section header rows as sticky
            // titles.
            recycler_product.addItemDecoration(StickHeaderItemDecoration(adapter))
            recycler_product.adapter = adapter
            // configure recycler view adapter


            // load products and categories from the database
            getProduct(false)
            // Both reads pass fromSync = false, so an empty database triggers exactly one sync for
            // each.
            getCategory(false)

            // designate onClickListener to button
            btn_add.setOnClickListener {
                startActivityForResult(
                    Intent(
                        this,
                        NewProductActivity::class.java
                    ).putExtra("detail", 0), 1001
                )
            }
            // end designate onClickListener to button

            chip_group.setOnCheckedChangeListener { group, checkedId ->
                val selectedChip = findViewById<Chip>(checkedId)
                // The checked chip's tag holds its category id. The synthetic "All" chip carries
                // -1, which getProduct treats the same as no filter. The let skips the reload when
                // no chip matches checkedId.
                selectedChip?.let {
                    it.isChecked = true
                    selectedCategory = listCategory.firstOrNull { cat -> cat.id == it.tag }
                    tempData.clear()
                    getProduct(true, selectedCategory?.id)
                }
            }
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
        }
    }


    override fun onCompleted() {

    }

    override fun onNetworkChanged(isConnected: Boolean) {

    }

    /**
     * Null until the first chip build selects "All" (id -1).
     */
    var selectedCategory: CategoryModel? = null
    /**
     * The current page: getProduct and onFirstLoad reset it to 1, and onNextLoad increments it
     * before loading.
     */
    var page = 1
    /**
     * getProductByPage replaces it with each page's map, so it only ever describes the last page
     * loaded.
     */
    var tempData = TreeMap<String, ArrayList<ProductModel>>()// date groups of the last loaded page, used to avoid repeating section headers
    /**
     * Replaced by each repository read, then prefixed with the synthetic "All" entry.
     */
    private var listCategory = ArrayList<CategoryModel>()
    /**
     * Makes sure "All" is auto-selected only on the first chip build, so later rebuilds keep the
     * user's choice.
     */
    private var isFirstLoad = true

    /*
     * method to get all categories stored in database and build the filter chips
     * */
    fun getCategory(fromSync: Boolean) {
        listCategory.clear()
        listCategory = categoryRepo.getListCategory("")
        // An empty result with fromSync = false triggers a sync, and getCategory(true) then runs
        // on success or error. If the list is still empty, the existing chips are left unchanged.
        if (listCategory.isEmpty()) {
            if (!fromSync) {
                // perform synchronization process
                categorySync.execSyncFromServer(
                    "", appManager.appEnv!!,
                    getPrivateToken()
                )!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        getCategory(true)
                    }, {
                        getCategory(true)
                    })
                //end perform synchronization process
            }
        } else {
            // Rebuilding from scratch removes old chips first, so repeated syncs do not duplicate
            // them.
            chip_group.removeAllViews()
            val cat = CategoryModel()
            cat.id = -1
            cat.name = getString(R.string.lbl_all)
            listCategory.add(0, cat)
            listCategory.forEachIndexed { index, category ->
                val chip = layoutInflater.inflate(
                    R.layout.single_chip_layout,
                    chip_group, false
                ) as Chip
                chip.text = category.name
                // A generated id is unique, which lets chip_group.check and findViewById in the
                // group listener locate this chip.
                chip.id = View.generateViewId()
                chip.tag = category.id
                chip.setTextAppearanceResource(R.style.ChipTextStyleAppearance)
                // A checked chip becomes unclickable so tapping it again cannot leave the group
                // with nothing selected. The text style also shows the selection.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        chip.isClickable = false
                        chip.setTextAppearanceResource(R.style.ChipTextStyleAppearance_Selected)
                    } else {
                        chip.isClickable = true
                        chip.setTextAppearanceResource(R.style.ChipTextStyleAppearance)
                    }
                }
                chip_group.addView(chip)
                // Restores the previous selection after a rebuild. For example, if
                // selectedCategory has id 5, the chip tagged 5 is checked again. On the first
                // build selectedCategory is null, so this never matches.
                if (selectedCategory?.id == category.id) {
                    chip_group.check(chip.id)
                }
                // On the first build, index 0 is the "All" chip, and it becomes both the selected
                // category and the checked chip.
                if (index == 0) {
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        selectedCategory = category
                        chip_group.check(chip.id)
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1001 serves both adding and editing. Only RESULT_OK together with a "success"
        // extra of 1 triggers a resync.
        if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK) {
                if ((data?.getIntExtra("success", 0) ?: 0) == 1) {
                    showIndicator()
                    productSync.execSyncFromServer(
                        "", appManager.appEnv!!,
                        getPrivateToken()
                    )!!
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe({
                            // After the sync the list is reloaded unfiltered, and then the first
                            // chip ("All") is checked so the filter matches what is shown.
                            Timber.e("adapter_data_on_result: ${adapter.lstProducts}")
                            tempData.clear()
                            this.getProduct(true)
                            // After a reload the filter returns to the "All" chip at index 0, when
                            // there are chips.
                            chip_group.getChildAt(0)?.let { chip_group.check(it.id) }
                        }, {
                            hideIndicator()
                        })
                }
            }
        }
    }

    /**
     * onFirstLoad and onNextLoad are the entry points into getProductByPage; page is kept here so
     * successive pages follow on.
     */
    private val onLoadListener = object : OnCategoryLoadListener {
        override fun onFirstLoad(categoryId: Int?) {
            page = 1
            getProductByPage(page, categoryId)
        }

        // The page number is advanced and a progress row is appended before the load, which runs
        // 3000 ms later on the main thread's handler.
        override fun onNextLoad(categoryId: Int?) {
            // add loading progress
            page++
            adapter.isLoading = true
            adapter.addLoadingProgress()
            Handler().postDelayed({
                getProductByPage(page, categoryId)
            }, 3000)
        }
    }

    /*
 * method to get all product that stored in database
 * */
    fun getProduct(fromSync: Boolean, categoryId: Int? = null) {
        // Paging restarts at page 1. Both null and -1 ("All") read unfiltered products, and any
        // other id reads that category.
        page = 1
        val products = when (categoryId) {
            null -> {
                repo.getProduct(page)
            }
            -1 -> {
                repo.getProduct(page)
            }
            else -> {
                repo.getProductByCategoryIdPage(page, categoryId)
            }
        }
        /*
         * run task to fetch data from server only
         * when each product data is empty in hard disc
         * */
        if (products.isEmpty()) {
            // Only the first page is checked for emptiness. The post-sync reload calls
            // getProduct(true) without a category, so it shows all products.
            if (!fromSync) {
                // perform synchronization process
                productSync.execSyncFromServer(
                    "", appManager.appEnv!!,
                    KeyStoreCryptography.decrypt(this@ProductActivity, appManager.token)
                )!!
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe({
                        getProduct(true)
                    }, {
                        getProduct(true)
                    })
                //end perform synchronization process
            } else {// nothing stored even after synchronization
                isOnResumeRequestAllowed = true
                recycler_product.visibility = View.GONE
                bronx_empty_layout.visibility = View.VISIBLE
                bronx_load_layout.visibility = View.GONE
                hideIndicator()
            }
        } else {
            // The rows read here are only used for the emptiness check. The adapter list and
            // tempData are cleared, and the actual rows arrive through getProductByPage.
            isOnResumeRequestAllowed = false
            recycler_product.visibility = View.VISIBLE
            bronx_empty_layout.visibility = View.GONE
            bronx_load_layout.visibility = View.GONE
            adapter.lstProducts.clear()
            // A fresh list starts its date headers from scratch, whichever sync finished first.
            tempData.clear()
            // Only a positive id is passed on as a category, so null and -1 both paginate without
            // a filter.
            if (categoryId != null && categoryId > 0) {
                adapter.checkPagination(categoryId)
            } else {
                adapter.checkPagination()
            }
        }
    }

    /**
     * Null loads an unfiltered page, and any other categoryId, including -1, queries that
     * category's page.
     */
    fun getProductByPage(page: Int, categoryId: Int?) {
        val products = when (categoryId) {
            null -> {
                repo.getProduct(page)
            }
            else -> {
                repo.getProductByCategoryIdPage(page, categoryId)
            }
        }
        // Date groups are kept in descending key order, and each product is filed under its
        // formatted updated_at.
        val map = TreeMap<String, ArrayList<ProductModel>>(reverseOrder())
        val pageRows = ArrayList<ProductModel>()
        for (product in products) {
            val dateStr = product.updated_at!!.toActivityDateFormat()
            if (!map.containsKey(dateStr)) {
                map[dateStr] = arrayListOf()
            }
            map[dateStr]?.add(product)
        }
        for (date in map) {
            val dateStr = date.key
            // add a section header unless the previous page already has this date
            if (tempData.isEmpty()) {
                // If tempData is empty (first page), every date group gets a header. Otherwise a
                // group gets a header only when the previous page had no group with the same key.
                // For example, if page 1 ended with date key D and page 2 starts with D, the loop
                // adds no header for D.
                pageRows.add(ProductModel().apply {
                    this.viewType = ProductRecyclerAdapter.HEADER_TYPE
                    this.stickyTitle = dateStr.toSimpleDate()
                })
            } else {
                if (tempData[dateStr] == null) {
                    pageRows.add(ProductModel().apply {
                        this.viewType = ProductRecyclerAdapter.HEADER_TYPE
                        this.stickyTitle = dateStr.toSimpleDate()
                    })
                }
            }
            pageRows.addAll(date.value)
        }

        hideIndicator()
        // Whenever a page's first row is a product rather than a header, a header built from that
        // product's date is put in front. As a result, every non-empty page handed to addData
        // begins with a header.
        if (pageRows.size > 0) {
            if (pageRows[0].viewType == null || (pageRows[0].viewType ?: 0) != ProductRecyclerAdapter.HEADER_TYPE) {
                pageRows.add(0, ProductModel().apply {
                    this.viewType = ProductRecyclerAdapter.HEADER_TYPE
                    this.stickyTitle = pageRows[0].updated_at!!.toActivityDateFormat()
                        .toSimpleDate()
                })
            }
        }
        // The page's rows are appended to what is already listed, and the whole list is redrawn.
        adapter.addData(pageRows)
        adapter.notifyDataSetChanged()
        // Kept for the next page's header check, which is why callers clear tempData before
        // starting a fresh list.
        tempData = map
    }


}
