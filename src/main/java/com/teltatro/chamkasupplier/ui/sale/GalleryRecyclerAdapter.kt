/*
 * Shows a list of gallery images, each loaded from its local path when one is set and otherwise
 * from its remote url. setData replaces the whole list and redraws it. A tap on an item's delete
 * icon is passed to removeListener along with the item and its position.
 */
package com.teltatro.chamkasupplier.ui.sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.util.extension.loadLocal
import com.teltatro.chamkasupplier.util.extension.loadUrl

import kotlinx.android.synthetic.main.gallery_layout_item.view.*

//gallery item holds either a local path or a remote url
class GalleryRecyclerAdapter : RecyclerView.Adapter<GalleryRecyclerAdapter.GalleryViewHolder>() {

    private var listGallery = ArrayList<Gallery>()
    // Set in onCreateViewHolder, so it is ready before any bind that reads it.
    private lateinit var context: Context
    var removeListener: RecyclerClickListener? = null

    override fun getItemCount(): Int = listGallery.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        this.context = parent.context
        return GalleryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.gallery_layout_item, parent, false))
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        val gallery = listGallery[position]

        // If an item has neither a path nor a url, url!! throws when the row is bound.
        if (gallery.path != null) {
            holder.itemView.img_product.loadLocal(gallery.path!!, R.drawable.ic_place_holder_product)
        } else {
            holder.itemView.img_product.loadUrl(context, gallery.url!!, R.drawable.ic_place_holder_product)
        }
    }

    // The items are copied into the adapter's own list, so later changes to the caller's list are
    // not shown until setData is called again.
    fun setData(list: ArrayList<Gallery>) {
        this.listGallery.clear()
        this.listGallery.addAll(list)
        notifyDataSetChanged()
    }

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.img_delete.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // A tap between a refresh and the next layout pass has no position yet.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The adapter does not remove the item itself; the listener gets the tapped view, the
            // position and the item.
            removeListener?.onItemClicked(v!!, adapterPosition, listGallery[adapterPosition])
        }
    }
}
