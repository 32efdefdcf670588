/*
 * Shows a list of PhoneService entries, each row with a text value and an icon, and passes row
 * taps to an optional listener. The caller sets the public list and listener fields. The list is
 * read both when binding and when a click arrives, so a tap reports the item at the holder's
 * current position.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.dialog.PhoneService
import com.teltatro.chamkasupplier.util.extension.loadDraw

import kotlinx.android.synthetic.main.phone_service_item.view.*

class PhoneServiceRecyclerAdapter : RecyclerView.Adapter<PhoneServiceRecyclerAdapter.PhoneServiceViewHolder>() {

    private lateinit var context: Context
    var listener: RecyclerClickListener? = null
    // getItemCount reads this list's size directly, so after replacing or changing it the caller
    // has to notify the adapter before rows update.
    var list: ArrayList<PhoneService> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneServiceViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.phone_service_item, parent, false)

        return PhoneServiceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: PhoneServiceViewHolder, position: Int) {
        // With three items, positions 0 and 1 show the divider and position 2 hides it. VISIBLE is
        // set explicitly because a recycled view may still be GONE from an earlier last row.
        list[position].let { model ->
            holder.itemView.tv_value.text = model.data
            holder.itemView.img_service.loadDraw(model.drawable)
            // The last item shows no divider line
            if (position == list.size - 1)
                holder.itemView.view_line.visibility = View.GONE
            else
                holder.itemView.view_line.visibility = View.VISIBLE
        }
    }

    inner class PhoneServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * The whole row is the click target. The item is looked up by adapterPosition when the tap
         * happens, not when the row was bound.
         */
        override fun onClick(view: View?) {
            listener?.onItemClicked(view!!, adapterPosition, list[adapterPosition])
        }
    }
}
