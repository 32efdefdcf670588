/*
 * Shows health feeds as swipeable category tabs. On creation the activity asks the presenter for
 * locally stored categories, and the presenter answers through onHealthCategoryResponse. An empty
 * local list that did not come from a sync makes the activity ask for a server sync. The presenter
 * then answers again with fromSync true, and an empty result at that point shows the empty layout.
 * A non-empty list builds an "All" tab plus one FeedByCategoryFragment per category in a pager
 * linked to the tab layout.
 */
package com.teltatro.chamkasupplier.ui.health

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo
import com.teltatro.chamkasupplier.data.network.model.HealthCategoryModel
import com.teltatro.chamkasupplier.ui.adapter.ViewPagerAdapter
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryFragment
import kotlinx.android.synthetic.main.activity_health.*

import javax.inject.Inject

class HealthActivity : BaseActivity(), HealthView {

    /**
     * Built only when the category list is non-empty; it stays null otherwise.
     */
    private var adapter: ViewPagerAdapter? = null
    @Inject
    lateinit var categoryRepo: HealthCategoryRepo
    @Inject
    lateinit var healthRepo: HealthRepo
    @Inject
    lateinit var presenter: HealthPresenter

    /**
     * Holds the latest response; each callback clears it and refills it.
     */
    private val listCategory = ArrayList<HealthCategoryModel>()

    override fun getLayoutId(): Int {
        return R.layout.activity_health
    }

    override fun setPresenter() {
        presenter.onAttach(this)
        // Passes the base activity's shared application, user repo, network manager, app manager
        // and crypto helper to the presenter.
        presenter.initDependencies(
            application,
            userRepo,
            networkManager,
            appManager,
            secureCrypto
        )
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.sec_toolbar)
        supportActionBar(toolbar, getString(R.string.nav_health), false)
        // false marks this as a local read, so an empty result starts a server sync instead of
        // showing the empty state.
        presenter.getHealthCategory(false)
    }

    override fun onNetworkChanged(isConnected: Boolean) {

    }

    override fun onCompleted() {

    }

    override fun onHealthCategoryResponse(fromSync: Boolean, list: ArrayList<HealthCategoryModel>) {
        listCategory.clear()
        listCategory.addAll(list)
        // Until a sync has answered, the load layout stays visible while syncHealthCategory runs.
        // The presenter's reply always carries fromSync true, so the local-then-sync cycle runs at
        // most once per request.
        if (listCategory.isEmpty()){
            if (fromSync){
                bronx_load_layout.visibility = View.GONE
            }
            if (fromSync) {
                bronx_empty_layout.visibility = View.VISIBLE
                bronx_empty_layout.setEmptyIcon(R.drawable.ic_farmer_care)
                bronx_empty_layout.setEmptyMessage(getString(R.string.lbl_no_data))
            } else {
                presenter.syncHealthCategory()
            }
        }else{
            bronx_load_layout.visibility = View.GONE
            // First tab shows every category
            val allCategoryFragment = FeedByCategoryFragment()
            val bundle = Bundle()
            bundle.putInt("type", FeedType.HEALTH.code)
            bundle.putInt("category_id", 0)
            // Only this tab gets is_first; the category tabs below do not set it.
            bundle.putBoolean("is_first", true)
            allCategoryFragment.arguments = bundle
            adapter = ViewPagerAdapter(supportFragmentManager)
            adapter!!.addFragment(allCategoryFragment, getString(R.string.lbl_all))

            listCategory.forEach {
                val categoryFragment = FeedByCategoryFragment()
                val bundleCat = Bundle()
                bundleCat.putInt("type", FeedType.HEALTH.code)
                // id!! throws if any category has no id.
                bundleCat.putInt("category_id", it.id!!)
                categoryFragment.arguments = bundleCat
                adapter!!.addFragment(categoryFragment, it.name)
            }
            tab_health_category.setTabIndicatorFullWidth(false)
            pager_health.adapter = adapter
            // Keeps every page alive: for example, 3 categories give 4 pages and a limit of 4.
            pager_health.offscreenPageLimit = adapter!!.count
            // Takes its tabs from the pager's adapter, so it must come after the adapter is
            // assigned.
            tab_health_category.setupWithViewPager(pager_health)
        }

    }
}
