/*
 * Shows a paged list of farmer orders in a RecyclerView. Section headers, order rows and a
 * trailing load-more row all live in one list and are told apart by viewType. The adapter also
 * feeds StickHeaderItemDecoration, which asks it for header positions, layouts and header text.
 * Pagination runs through the scroll listener that checkPagination installs: reaching the last row
 * appends a progress row and calls loadListener for the next page. addData then drops that row,
 * appends the page and decides whether more pages remain.
 */
package com.teltatro.chamkasupplier.ui.famer_order

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.FarmerOrderModel
import com.teltatro.chamkasupplier.ui.adapter.OnLoadListener
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.util.AppConstant
import com.teltatro.chamkasupplier.util.decorator.StickHeaderItemDecoration
import com.teltatro.chamkasupplier.util.extension.formatCurrency
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl
import com.teltatro.chamkasupplier.util.extension.toReport3DateFormat
import kotlinx.android.synthetic.main.farmer_order_layout_item.view.*
import kotlinx.android.synthetic.main.load_more_layout.view.*
import kotlinx.android.synthetic.main.transaction_header.view.*

class FarmerOrderRecyclerAdapter(private val listener: RecyclerClickListener,
                                 private val recyclerView: RecyclerView) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {
    // Set only when an order-row holder is created, which always happens before that holder is
    // bound, so binding can read it.
    private lateinit var _context: Context
    var lstFarmerOrders: ArrayList<FarmerOrderModel> = arrayListOf()
    var loadListener: OnLoadListener? = null
    private var lastVisibleItem: Int = 0
    // Becomes true once a page returns fewer than QUERY_LIMIT_PUR_PAGE rows; after that the scroll
    // listener stops requesting pages and the progress row shows its message instead of the
    // spinner.
    private var isLastItem: Boolean = false
    // Starts true so scrolling cannot request a page before the first addData or clearDataSource
    // resets it.
    var isLoading: Boolean = true

    companion object {
        const val HEADER_TYPE = 0
        const val ITEM_TYPE = 1
        const val PROG_TYPE = 2
    }

    // Walks back from the item to the nearest header, falling back to position 0.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // For rows [header, item, item], position 2 steps back to 0 and returns 0. When no header
        // precedes the item, the loop returns 0 before isHeader is ever called with -1.
        var headerSections = itemPosition
        while (!isHeader(headerSections)) {
            headerSections--
            if (headerSections < 0) {
                return 0
            }
        }
        return headerSections
    }

    // Position 0 comes back from getHeaderPositionForItem even when it is not a header; in that
    // case the order-row layout is returned.
    override fun getHeaderLayout(headerPosition: Int) = if (lstFarmerOrders[headerPosition].viewType == HEADER_TYPE) R.layout.transaction_header else R.layout.farmer_order_layout_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any view type other than HEADER_TYPE or ITEM_TYPE, including PROG_TYPE, produces a
        // progress holder.
        return when (viewType) {
            HEADER_TYPE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.transaction_header, parent, false)
                HeaderViewHolder(view)
            }
            ITEM_TYPE -> {
                _context = parent.context
                val view = LayoutInflater.from(parent.context).inflate(R.layout.farmer_order_layout_item, parent, false)
                FarmerOrderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.load_more_layout, parent, false)
                ProgressViewHolder(view)
            }
        }

    }

    override fun getItemCount() = lstFarmerOrders.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FarmerOrderViewHolder -> {

                val farmerOrder = lstFarmerOrders[position]

                // Only the first element of the products JSON array is shown. A product without a
                // picture gets the placeholder drawable.
                if (farmerOrder.products != null && farmerOrder.products!!.isJsonArray) {
                    val product = farmerOrder.products!![0].asJsonObject
                    holder.itemView.tv_product.text = product.get("name").asString

                    if (product.get("picture") != null) {
                        holder.itemView.img_product.loadUrl(_context, product.get("picture").asString, R.drawable.ic_place_holder_product)
                    } else {
                        holder.itemView.img_product.loadDraw(R.drawable.ic_place_holder_product)
                    }
                } else {
                    holder.itemView.tv_product.text = ""
                }

                if (farmerOrder.delivery != null && farmerOrder.delivery!!.get("name") != null) {
                    holder.itemView.tv_buyer_info.text = farmerOrder.delivery!!.get("name").asString
                } else {
                    holder.itemView.tv_buyer_info.text = ""
                }

                if (farmerOrder.purchase_date != null) {
                    holder.itemView.tv_purchase_date.text = farmerOrder.purchase_date!!.toReport3DateFormat()
                } else {
                    holder.itemView.tv_purchase_date.text = ""
                }

                // The formatted amount is followed by the riel label, for example "<formatted
                // amount> <riel label>".
                holder.itemView.tv_total_amount.text = "${farmerOrder.total_amount.formatCurrency()} ${_context.getString(R.string.lbl_riel)}"

                var status = ""
                var statusDrawable: Drawable? = null
                var statusColor: Int? = null
                // Statuses 1, 2 and 3 map to pending, approved and rejected. Any other value
                // leaves the text empty, the background null and the colour at 0 through the elvis
                // below.
                when (farmerOrder.purchase_status) {
                    1 -> {
                        status = _context.getString(R.string.lbl_status_pending)
                        statusDrawable = holder.itemView.resources.getDrawable(R.drawable.round_purchase_pending)
                        statusColor = Color.parseColor("#ffc107")
                    }
                    2 -> {
                        status = _context.getString(R.string.lbl_status_approved)
                        statusDrawable = holder.itemView.resources.getDrawable(R.drawable.round_purchase_approved)
                        statusColor = Color.parseColor("#89c63f")
                    }
                    3 -> {
                        status = _context.getString(R.string.lbl_status_rejected)
                        statusDrawable = holder.itemView.resources.getDrawable(R.drawable.round_purchase_cancelled)
                        statusColor = Color.parseColor("#f44336")
                    }
                }

                holder.itemView.view_status.background = statusDrawable
                holder.itemView.tv_purchase_status.text = status
                holder.itemView.tv_purchase_status.setTextColor(statusColor?: 0)

            }
            is HeaderViewHolder -> {
                holder.itemView.tv_header.text = lstFarmerOrders[position].stickyTitle
            }
            is ProgressViewHolder -> {
                // The spinner and the end-of-list message are mutually exclusive and both follow
                // isLastItem.
                holder.itemView.progressbar.visibility = if (isLastItem) View.GONE else View.VISIBLE
                holder.itemView.txt_msg.visibility = if (isLastItem) View.VISIBLE else View.GONE
            }
        }


    }

    // Called by the sticky-header decoration to fill the floating header view with the section
    // title.
    override fun bindHeaderData(header: View, headerPosition: Int) {
        header.tv_header.text = lstFarmerOrders[headerPosition].stickyTitle
    }

    override fun isHeader(itemPosition: Int) = lstFarmerOrders[itemPosition].viewType == HEADER_TYPE

    override fun getItemViewType(position: Int): Int {
        // Rows with a null viewType render as order rows.
        return lstFarmerOrders[position].viewType ?: ITEM_TYPE
    }

    fun addData(list: ArrayList<FarmerOrderModel>) {
        // The progress row is removed first so it does not end up in the middle of the list once
        // the new page is appended.
        removeLoadingProgress()
        // A full page means more may follow; a shorter page marks the end.
        isLastItem = list.size < AppConstant.QUERY_LIMIT_PUR_PAGE
        isLoading = false
        if (list.isNotEmpty())
            lstFarmerOrders.addAll(list)
    }

    // Clears isLoading but leaves isLastItem as it was.
    fun clearDataSource() {
        removeLoadingProgress()
        isLoading = false
        lstFarmerOrders.clear()
    }

    fun checkPagination() {
        // An empty list triggers the first page directly, since there is no row to scroll to.
        if (itemCount == 0) {
            loadListener?.onFirstLoad()
        }
        // Each call adds another listener to the RecyclerView.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                // With 20 rows, a next load starts when index 19 becomes visible. isLoading is set
                // to true before the request so that further scroll events do not fire it again
                // while it is pending.
                if (!isLastItem && !isLoading && lastVisibleItem == lstFarmerOrders.size - 1) {
                    isLoading = true
                    addLoadingProgress()
                    loadListener?.onNextLoad()
                }
            }
        })
    }

    fun addLoadingProgress() {
        // Does nothing on an empty list, so the first load gets no progress row.
        if (itemCount > 0) {
            lstFarmerOrders.add(FarmerOrderModel().apply {
                viewType = PROG_TYPE
            })
            notifyItemInserted(lstFarmerOrders.size - 1)
        }
    }

    // Drops the trailing row, which is expected to be the progress item.
    fun removeLoadingProgress() {
        if (itemCount > 0) {
            lstFarmerOrders.removeAt(lstFarmerOrders.size - 1)
            // After removeAt, size equals the removed row's old index, so this notifies that
            // index.
            notifyItemRemoved(lstFarmerOrders.size)
        }
    }

    inner class FarmerOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Passes the clicked view, its current adapter position and the model at that position
            // to the listener.
            listener.onItemClicked(v!!, adapterPosition, lstFarmerOrders[adapterPosition])
        }
    }

    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
