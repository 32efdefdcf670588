/*
 * Drives one scrolling home screen that stacks fixed sections above a variable list of news rows.
 * The fixed sections are weather, a menu grid, a banner carousel and a news header. Section rows
 * come from the constructor list, whose entries carry a screen type, while news rows come from
 * lstNews. Adapter positions at or beyond list.size - 1 map into lstNews through the offset
 * list.size - 1. setViewHolder must run before any binding, because it captures the Context used
 * by menu binding, image loading and the menu holder's grid.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.BannerModel
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.data.network.model.WeatherModel
import com.teltatro.chamkasupplier.util.decorator.LinePagerIndicatorDecoration
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl
import com.teltatro.chamkasupplier.util.extension.toDateString
import com.teltatro.chamkasupplier.util.sealed.MainScreen
import com.teltatro.chamkasupplier.util.sealed.WeatherCondition
import com.teltatro.chamkasupplier.util.sealed.getType
import com.teltatro.chamkasupplier.util.support.MainItem
import com.teltatro.chamkasupplier.util.support.MenuItem

import kotlinx.android.synthetic.main.main_banner_layout.view.*
import kotlinx.android.synthetic.main.main_menu_layout.view.*
import kotlinx.android.synthetic.main.main_weather_layout.view.*
import kotlinx.android.synthetic.main.news_feed_head_layout.view.*

import kotlin.math.roundToInt

import timber.log.Timber

/**
 * The last entry of lstItem is counted as the first news slot rather than as a section, so with no
 * news loaded it is not shown.
 */
class MainRecyclerAdapter(lstItem: ArrayList<MainItem<Any>>,
                          recyclerView: RecyclerView
) : BaseRecyclerAdapter<MainItem<Any>, RecyclerView.ViewHolder>(lstItem, recyclerView) {

    /**
     * Receives taps on a whole news row, with the news index and its NewsModel.
     */
    var clickListener: RecyclerClickListener? = null
    /**
     * Receives taps on a news row's like button or area; its position is the raw adapter position,
     * not the news index.
     */
    var emotionListener: RecyclerClickListener? = null
    var menuClickListener: RecyclerClickListener? = null
    var weatherClickListener: RecyclerClickListener? = null
    /**
     * Set from the parent on every view-holder creation; it is lateinit, so binding before any
     * holder is created throws.
     */
    private lateinit var context: Context


    /**
     * Any type not matched here yields a news row, including 0 from a null item type and 4 from
     * positions past the list. Context is assigned first because MainViewHolder's init reads it.
     */
    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        this.context = parent.context
        return if (viewType == MainScreen.WEATHER.getType()) {
            WeatherViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_weather_layout, parent, false))
        } else if (viewType == MainScreen.MAIN_MENU.getType()) {
            MainViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_menu_layout, parent, false))
        } else if (viewType == MainScreen.PAGING_CATEGORY.getType()) {
            BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_banner_layout, parent, false))
        } else if (viewType == MainScreen.NEWS_HEADER.getType()) {
            NewsHeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_head_layout, parent, false))
        } else {
            NewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.news_feed_head_layout, parent, false))
        }
    }

    override fun onBindData(holder: RecyclerView.ViewHolder, data: MainItem<Any>, position: Int) {
        if (holder is WeatherViewHolder) {
            if (data.data != null) {
                val weatherInfo = data.data as WeatherModel
                holder.itemView.tv_location.text = weatherInfo.name
                // Rounds to the nearest whole degree, so 27.6 shows as 28℃.
                holder.itemView.tv_degree.text = "${weatherInfo.main?.temp?.roundToInt()}℃"
                holder.itemView.tv_weather_text.text = weatherInfo.weather?.get(0)?.main
                holder.itemView.img_weather_icon.loadDraw(WeatherCondition.getDrawableByCode(weatherInfo.weather?.get(0)?.icon!!))
                // The rain line takes space only when a non-empty forecast is present; GONE
                // collapses it otherwise.
                if (weatherInfo.rainForeCast != null && weatherInfo.rainForeCast!!.isNotEmpty()) {
                    holder.itemView.tv_raining_status.visibility = View.VISIBLE
                    holder.itemView.tv_raining_status.text = weatherInfo.rainForeCast
                } else {
                    holder.itemView.tv_raining_status.visibility = View.GONE
                }
            }
        } else if (holder is MainViewHolder) {
            // The four menu entries are rebuilt on every bind, so the market badge shows the
            // latest farmerOrderCount whenever this row is rebound.
            val menuData = arrayListOf<MenuItem>()
            menuData.add(MenuItem(context.getString(R.string.nav_news_feed), R.drawable.ic_newsfeed, "feed", 0))
            menuData.add(MenuItem(context.getString(R.string.nav_sell), R.drawable.ic_sell, "sale", 0))
            menuData.add(MenuItem(context.getString(R.string.nav_market), R.drawable.ic_buy, "market",farmerOrderCount))
            menuData.add(MenuItem(context.getString(R.string.nav_health), R.drawable.ic_farmer_care, "health", 0))
            holder.adapter.list = menuData
            holder.adapter.notifyDataSetChanged()
        } else if (holder is NewsViewHolder) {
            // Maps adapter position to a news index: with list.size 5, position 4 reads lstNews[0]
            // and position 6 reads lstNews[2].
            val feed = lstNews[position - (list.size - 1)]
            holder.itemView.tv_feed_title.text = feed.title
            holder.itemView.tv_feed_date.text = feed.post_date?.toDateString()
            holder.itemView.tv_like_count.text = "${feed.total_like ?: 0}"
            feed.picture?.let {
                holder.itemView.img_news_feed_head.loadUrl(context, it, R.drawable.ic_placeholder_feed)
            } ?: holder.itemView.img_news_feed_head.loadDraw(R.drawable.ic_placeholder_feed)
            holder.itemView.img_news_feed_head.clipToOutline = true
            // A value above zero shows the filled heart; null, zero or negative shows the outline
            // heart.
            if (feed.is_liked != null) {
                if (feed.is_liked!! > 0) {
                    holder.itemView.btn_emotion.loadDraw(R.drawable.ic_heart_filled)
                } else {
                    holder.itemView.btn_emotion.loadDraw(R.drawable.ic_heart)
                }
            } else {
                holder.itemView.btn_emotion.loadDraw(R.drawable.ic_heart)
            }
        } else if (holder is BannerViewHolder) {
            // The section's data is cast to the banner list; null data leaves the carousel as it
            // was.
            data.data?.let {
                holder.adapter!!.list = it as ArrayList<BannerModel>
                holder.adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * For example, five section entries and three news items give 4 + 3 = 7 rows: positions 0 to 3
     * are sections and 4 to 6 are news.
     */
    override fun getItemCount(): Int {
        return (list.size - 1) + lstNews.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the fixed sections fall back to the news row type
        return try {
            // Positions past the list throw IndexOutOfBounds, which is caught below. A null type
            // gives 0, which setViewHolder also treats as a news row.
            list[position].type?.getType() ?: 0
        } catch (e: Exception) {
            4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Past the section list there is no MainItem, so an empty one is passed; news binding
        // ignores it and reads lstNews by position.
        val item = if (position < list.size) {
            list[position]
        } else {
            MainItem()
        }
        onBindData(holder, item, position)
    }

    var lstNews: ArrayList<NewsModel> = arrayListOf()

    /**
     * Replaces the reference without notifying; the caller must trigger a refresh before the news
     * rows and item count change.
     */
    fun setData(listData: ArrayList<NewsModel>) {
        this.lstNews = listData
    }

    var farmerOrderCount:Int = 0
    /**
     * The badge only updates once the menu row is rebound.
     */
    fun setFarmerCount(count:Int){
        farmerOrderCount = count
    }

    /**
     * Holds a nested three-column grid whose adapter is created once per holder and refilled on
     * each bind.
     */
    inner class MainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val adapter: MenuRecyclerAdapter

        init {
            val menuData = arrayListOf<MenuItem>()
            adapter = MenuRecyclerAdapter(menuData, itemView.recycler_menu)
            itemView.recycler_menu.layoutManager = GridLayoutManager(context, 3)
            itemView.recycler_menu.adapter = adapter
            // The outer menuClickListener is looked up at click time, so a listener assigned after
            // the holder exists still receives taps.
            adapter.menuClickListener = object : RecyclerClickListener {
                override fun <T> onItemClicked(v: View, position: Int, item: T) {
                    menuClickListener?.onItemClicked(v, position, item)
                }
            }
        }
    }

    inner class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            itemView.btn_emotion.setOnClickListener(this)
            itemView.emotion_layout.setOnClickListener(this)
        }

        /**
         * Both row taps and like taps find their news item by subtracting list.size - 1 from
         * adapterPosition.
         */
        override fun onClick(v: View?) {
            if (v == itemView) {
                clickListener?.onItemClicked(v, adapterPosition - (list.size - 1), lstNews[adapterPosition - (list.size - 1)])
            } else if (v == itemView.emotion_layout || v == itemView.btn_emotion) {
                // The like control is disabled on tap and re-enabled 5000 ms later through a
                // Handler on the current thread's looper, which limits repeated taps.
                itemView.btn_emotion.isEnabled = false
                try {
                    emotionListener?.onItemClicked(v!!, adapterPosition, lstNews[adapterPosition - (list.size - 1)])
                    Handler().postDelayed({
                        itemView.btn_emotion.isEnabled = true
                    }, 5000)
                } catch (e: Exception) {
                    // Exceptions from the news lookup or the listener are logged through Timber.
                    Timber.e(e.localizedMessage)

                }
            }

        }

    }

    inner class NewsHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class WeatherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.layout_weather.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Weather taps pass no item; the listener gets only the view and the position.
            weatherClickListener?.onItemClicked(v!!, adapterPosition, null)
        }

    }

    /**
     * Builds a horizontal carousel that snaps one page at a time and draws a line indicator.
     * Nested scrolling is off so the carousel does not take part in the outer list's scrolling.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var adapter: BannerRecyclerAdapter?

        init {
            itemView.recycler_banner.apply {
                // Inside apply, context resolves to the nested RecyclerView's own context.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                addItemDecoration(LinePagerIndicatorDecoration())
                PagerSnapHelper().attachToRecyclerView(this)
                isNestedScrollingEnabled = false
            }
            val itemData = arrayListOf<BannerModel>()
            adapter = BannerRecyclerAdapter(itemData, itemView.recycler_banner)
            itemView.recycler_banner.adapter = adapter
        }

    }
}
