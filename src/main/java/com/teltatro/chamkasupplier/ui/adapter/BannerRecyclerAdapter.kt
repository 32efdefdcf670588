/*
 * Shows banner pictures in a list, loading each BannerModel's picture URL into a clipped image
 * view with a feed placeholder. setViewHolder stores the parent's context, which onBindData then
 * passes to loadUrl. This works because RecyclerView creates a holder before it binds one.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.BannerModel
import com.teltatro.chamkasupplier.util.extension.loadUrl

class BannerRecyclerAdapter(list: ArrayList<BannerModel>, recyclerView: RecyclerView) :
    BaseRecyclerAdapter<BannerModel, BannerRecyclerAdapter.BannerItemViewHolder>(
        list,
        recyclerView
    ) {

    private lateinit var context: Context
    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return BannerItemViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.banner_item,
                parent,
                false
            )
        )
    }

    override fun onBindData(holder: BannerItemViewHolder, data: BannerModel, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.imageView3).let { image->
            image.clipToOutline = true
            image.loadUrl(context, data.picture ?: "", R.drawable.ic_placeholder_feed)
        }
    }

    inner class BannerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
