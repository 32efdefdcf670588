/*
 * Lists menu entries, each with a title, a drawable icon and a count badge. The badge appears only
 * for the entry tagged "market" when its itemCount is above zero. Taps forward the view, position
 * and entry to menuClickListener.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.extension.getBadge
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.support.MenuItem

class MenuRecyclerAdapter(list: java.util.ArrayList<MenuItem>, recyclerView: RecyclerView)
    : BaseRecyclerAdapter<MenuItem, MenuRecyclerAdapter.MenuViewHolder>(list, recyclerView) {

    /**
     * Null means taps are ignored.
     */
    var menuClickListener: RecyclerClickListener? = null

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.menu_item, parent, false)
        return MenuViewHolder(view)
    }

    override fun onBindData(holder: MenuViewHolder, data: MenuItem, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_menu_title).text = list[position].title
        holder.itemView.findViewById<ImageView>(R.id.img_menu_icon).loadDraw(list[position].drawable)
        // Every branch sets the badge's visibility, so a recycled row that once showed a badge
        // hides it again. Example: itemCount 3 on "market" shows the badge with getBadge's text,
        // while 0 hides it.
        when (list[position].tag) {
            "market" -> {
                if (list[position].itemCount > 0) {
                    holder.itemView.findViewById<TextView>(R.id.tv_badge).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.tv_badge).text = list[position].itemCount.getBadge()
                } else
                    holder.itemView.findViewById<TextView>(R.id.tv_badge).visibility = View.GONE
            }
            else -> holder.itemView.findViewById<TextView>(R.id.tv_badge).visibility = View.GONE
        }
    }

    inner class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // The clicked view here is itemView, so the !! holds. The listener receives the entry
            // at the holder's current adapter position.
            menuClickListener?.onItemClicked(v!!, adapterPosition, list[adapterPosition])
        }
    }
}
