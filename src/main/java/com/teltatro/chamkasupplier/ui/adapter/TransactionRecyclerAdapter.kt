/*
 * Shows transaction rows mixed with section header rows in a RecyclerView, and answers the
 * sticky-header decoration's queries so the header of the current section stays pinned at the top.
 * Each entry's viewType picks both the holder built in onCreateViewHolder and the branch taken in
 * onBindViewHolder. Header rows show stickyTitle, while item rows are read as WalletModel and
 * styled by transType. Clicks on item rows go to the listener with the clicked position and its
 * entry.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.BaseStickyModel
import com.teltatro.chamkasupplier.data.network.model.WalletModel
import com.teltatro.chamkasupplier.util.decorator.StickHeaderItemDecoration
import com.teltatro.chamkasupplier.util.extension.loadDraw

class TransactionRecyclerAdapter<T : BaseStickyModel>(
    private val listener: RecyclerClickListener, private val recyclerView: RecyclerView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Headers and items share this one list in display order, so a header must come before the
     * items of its section for the upward search in getHeaderPositionForItem to find it.
     */
    var listData: ArrayList<T> = ArrayList()
    /**
     * Assigned only when an item holder is created, and read when item rows are bound.
     */
    private lateinit var _context: Context
    /**
     * When false, setIcon hides the row icon instead of loading it.
     */
    var showIcon: Boolean = false

    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        var headerPosition = 0
        // Walks upward from the item until it meets a header; with headers at 0 and 4, position 6
        // checks 6, 5 and 4, then returns 4. If no header lies at or above the position, 0 is
        // returned.
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        // Positions that are not headers fall back to the item layout.
        return if (this.listData[headerPosition].viewType == HEADER_TYPE) {
            R.layout.transaction_header
        } else {
            R.layout.transaction_item
        }
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // The pinned header view is expected to contain a tv_header text view.
        header.findViewById<TextView>(R.id.tv_header).text =
            listData[headerPosition].stickyTitle
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return listData[itemPosition].viewType == HEADER_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> {
                val v =
                    LayoutInflater.from(parent.context).inflate(R.layout.transaction_header, parent, false)
                TranHeaderViewHolder(v)
            }
            ITEM_TYPE -> {
                _context = parent.context
                val v =
                    LayoutInflater.from(parent.context).inflate(R.layout.transaction_item, parent, false)
                TranItemViewHolder(v)
            }
            else -> {
                val v = LayoutInflater.from(parent.context)
                    .inflate(R.layout.load_more_layout, parent, false)
                ProgressViewHolder(v)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // viewType must be set on every entry, or this non-null assertion throws.
        return listData[position].viewType!!
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionRecyclerAdapter<*>.TranItemViewHolder -> {
                // Every row that reaches this branch must hold a WalletModel, or the cast fails.
                val model = listData[position] as WalletModel
                // Only codes 1 and 2 set the icon, title and amount color; any other code leaves
                // the row's views as they were.
                when (model.transType) {
                    1 -> {
                        setIcon(holder, R.drawable.ic_purchase)
                        holder.itemView.findViewById<TextView>(R.id.tv_item_title).text =
                            _context.getString(R.string.lbl_purchase)
                        holder.itemView.findViewById<TextView>(R.id.tv_item_amount)
                            .setTextColor(Color.parseColor("#ffff4444"))
                    }
                    2 -> {
                        setIcon(holder, R.drawable.ic_loan)
                        holder.itemView.findViewById<TextView>(R.id.tv_item_title).text =
                            _context.getString(R.string.lbl_request_loan)
                        holder.itemView.findViewById<TextView>(R.id.tv_item_amount)
                            .setTextColor(Color.parseColor("#4a8fe2"))
                    }
                }
            }
            is TransactionRecyclerAdapter<*>.TranHeaderViewHolder -> {
                holder.itemView.findViewById<TextView>(R.id.tv_header).text =
                    listData[position].stickyTitle
            }
        }
    }

    private fun setIcon(holder: RecyclerView.ViewHolder, icon: Int) {
        // Visibility is set on both branches because holders are reused, so an icon hidden for one
        // row must be shown again when the flag is on.
        if (showIcon) {
            holder.itemView.findViewById<ImageView>(R.id.img_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.img_icon)
                .loadDraw(icon)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.img_icon).visibility = View.GONE
        }
    }

    internal inner class TranItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition is read at click time, so the listener gets the entry currently
            // shown in that row.
            listener.onItemClicked(v!!, adapterPosition, listData[adapterPosition])
        }
    }

    internal inner class TranHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal inner class TopTranHeaderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(v: View?) {

        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    internal inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * These match the viewType stored on each entry; any value other than 0 or 1 gets the
     * load-more holder.
     */
    companion object {
        const val HEADER_TYPE = 0
        const val ITEM_TYPE = 1
        const val PROG_TYPE = 2
    }
}
