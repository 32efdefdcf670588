/*
 * Binds BottomSheetItem rows into bottomsheet_item views and reports row taps to the listener. For
 * each row, onBindViewHolder decides whether to show an icon, loaded from a resource or a URL, and
 * whether to show the description. Every branch sets visibility explicitly, because a recycled
 * view keeps the state of the row it showed before.
 */
package com.teltatro.tshop.util.libraries.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl
import kotlinx.android.synthetic.main.bottomsheet_item.view.*

class BottomSheetRecyclerAdapter(
    val listener: BottomSheetListener
) : RecyclerView.Adapter<BottomSheetRecyclerAdapter.BottomSheetHolder>() {

    private lateinit var context: Context
    var arrItems = ArrayList<BottomSheetItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetHolder {
        // Stored for the loadUrl call in onBindViewHolder, which only runs once a holder has been
        // created.
        context = parent.context
        return BottomSheetHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.bottomsheet_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return arrItems.size
    }

    override fun onBindViewHolder(holder: BottomSheetHolder, position: Int) {
        val item = arrItems[position]
        holder.itemView.apply {
            // Example: with resDrawable null and image set, the URL loads with the placeholder.
            // With both null, the icon is GONE and takes no space.
            if (item.resDrawable != null || item.image != null) {
                img_bottomsheet_icon.visibility = View.VISIBLE
                if (item.resDrawable != null) {
                    img_bottomsheet_icon.loadDraw(item.resDrawable)
                } else {
                    img_bottomsheet_icon.loadUrl(context, item.image!!, R.drawable.ic_place_holder_product)
                }

            } else {
                img_bottomsheet_icon.visibility = View.GONE
            }
            tv_title.text = item.title
            if (item.description != null) {
                tv_description.visibility = View.VISIBLE
                tv_description.text = item.description
            } else {
                tv_description.visibility = View.GONE
            }
        }
    }

    inner class BottomSheetHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Position is read at click time, so it matches the current list.
            listener.onItemClicked(adapterPosition, arrItems[adapterPosition])
        }
    }
}
