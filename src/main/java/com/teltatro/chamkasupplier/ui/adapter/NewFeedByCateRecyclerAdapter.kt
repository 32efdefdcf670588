/*
 * Binds feed cards for one of two item kinds, picked once by feedType: NewsModel when it is
 * DOCUMENT and HealthModel otherwise, so every element of the list must match that kind. Each bind
 * fills the title, date, like count, header image and a filled or empty heart. Taps on the card go
 * to clickListener, while taps on the heart or its surrounding layout go to emotionListener.
 * setData swaps in the caller's list, and getData hands back that same object.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.HealthModel
import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.ui.base.FeedType
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl

class NewFeedByCateRecyclerAdapter(list: ArrayList<Any>, recyclerView: RecyclerView, val feedType: FeedType)
    : BaseRecyclerAdapter<Any, NewFeedByCateRecyclerAdapter.NewsFeedHeadViewHolder>(list, recyclerView) {

    /**
     * Set in setViewHolder and needed by loadUrl during binding.
     */
    private lateinit var context: Context
    var clickListener: RecyclerClickListener? = null
    /**
     * Receives taps on btn_emotion and emotion_layout; null leaves those taps unhandled.
     */
    var emotionListener: RecyclerClickListener? = null

    override fun onBindData(holder: NewsFeedHeadViewHolder, data: Any, position: Int) {
        val title: String
        val date: String
        val imgUrl: String?
        val likeCount: String
        var isLiked: Boolean

        // A mismatched element throws ClassCastException here, for example a HealthModel bound
        // while feedType is DOCUMENT.
        if (feedType == FeedType.DOCUMENT) {
            val news = data as NewsModel
            title = news.title.toString()
            date = news.post_date.toString()
            // A missing total_like shows as "0". is_liked falls back to 0 through the elvis, which
            // binds tighter than >, so null means not liked.
            likeCount = (news.total_like ?: 0).toString()
            imgUrl = news.picture
            isLiked = news.is_liked ?: 0 > 0
        } else {
            val health = data as HealthModel
            title = health.title.toString()
            date = health.post_date.toString()
            likeCount = (health.total_like ?: 0).toString()
            imgUrl = health.picture.toString()
            isLiked = health.is_liked ?: 0 > 0
        }

        holder.itemView.findViewById<TextView>(R.id.tv_feed_title).text = title
        holder.itemView.findViewById<TextView>(R.id.tv_feed_date).text = date
        holder.itemView.findViewById<TextView>(R.id.tv_like_count).text = likeCount
        if (imgUrl != null)
            holder.itemView.findViewById<ImageView>(R.id.img_news_feed_head).loadUrl(context, imgUrl, R.drawable.ic_placeholder_feed)
        else
            holder.itemView.findViewById<ImageView>(R.id.img_news_feed_head).loadDraw(R.drawable.ic_placeholder_feed)
        // Clips the image to its view outline, so the header follows the shape of the view's
        // background.
        holder.itemView.findViewById<ImageView>(R.id.img_news_feed_head).clipToOutline = true
        // Both branches set the icon, so recycled cards never keep another item's heart state.
        if (isLiked)
            holder.itemView.findViewById<ImageView>(R.id.btn_emotion).loadDraw(R.drawable.ic_heart_filled)
        else
            holder.itemView.findViewById<ImageView>(R.id.btn_emotion).loadDraw(R.drawable.ic_heart)
    }

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.news_feed_head_layout, parent, false)
        return NewsFeedHeadViewHolder(view)
    }

    /**
     * The adapter keeps the caller's list object rather than a copy, so later changes to listData
     * show up here. The clear runs on the previous list object before it is replaced, unless it is
     * the same object. The cast checks no elements, so mismatched types fail only when bound.
     */
    fun setData(listData: ArrayList<*>) {
        if (this.list !== listData) this.list.clear()
        @Suppress("UNCHECKED_CAST")
        this.list = listData as ArrayList<Any>
    }

    /**
     * Returns the live list, not a copy; changes made through it affect what the adapter shows.
     */
    fun getData(): ArrayList<*> {
        return list
    }

    inner class NewsFeedHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
            // The card, the heart button and the emotion layout share one listener; onClick tells
            // them apart by identity.
            itemView.findViewById<ImageView>(R.id.btn_emotion).setOnClickListener(this)
            itemView.findViewById<ConstraintLayout>(R.id.emotion_layout).setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            if (v == itemView)
                clickListener?.onItemClicked(v, adapterPosition, list[adapterPosition])
            else if (v == itemView.findViewById<ConstraintLayout>(R.id.emotion_layout) ||
                    v == itemView.findViewById<ImageView>(R.id.btn_emotion))
                emotionListener?.onItemClicked(v!!, adapterPosition, list[adapterPosition])
        }
    }
}
