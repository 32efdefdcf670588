/*
 * Shows a paged product list kept as one flat list, where each ProductModel's viewType marks it as
 * a section header, a product row or a trailing loading row. The same list feeds
 * StickHeaderItemDecoration, which uses it to find and draw the header pinned above each row.
 * checkPagination asks loadListener for the first page, and for the next page once the last row
 * scrolls into view. While a page loads the caller is expected to call addLoadingProgress, then
 * addData when it arrives. isLoading and isLastItem link the scroll listener and addData so that
 * only one request runs at a time.
 */
package com.teltatro.chamkasupplier.ui.sale

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.ProductModel
import com.teltatro.chamkasupplier.ui.adapter.OnCategoryLoadListener
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.util.AppConstant
import com.teltatro.chamkasupplier.util.decorator.StickHeaderItemDecoration
import com.teltatro.chamkasupplier.util.extension.formatCurrency
import com.teltatro.chamkasupplier.util.extension.loadUrl
import com.teltatro.chamkasupplier.util.extension.toActivityDateFormat
import com.teltatro.chamkasupplier.util.extension.toReport3DateFormat
import com.teltatro.chamkasupplier.util.extension.toSimpleDate

import kotlinx.android.synthetic.main.load_more_layout.view.*
import kotlinx.android.synthetic.main.product_layout_item.view.*
import kotlinx.android.synthetic.main.transaction_header.view.*

import timber.log.Timber

class ProductRecyclerAdapter(private val listener: RecyclerClickListener, private val recyclerView: RecyclerView)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {

    var lstProducts = ArrayList<ProductModel>()
    private lateinit var _context: Context

    /**
     * Starts true so that scrolling cannot ask for a next page before the first addData.
     */
    var isLoading = true
    private var isLastItem = false
    var loadListener: OnCategoryLoadListener? = null
    var deleteListener: RecyclerClickListener? = null

    private var lastVisibleItem: Int = 0

    companion object {
        const val HEADER_TYPE = 0
        const val ITEM_TYPE = 1
        const val PROG_TYPE = 2
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return when (lstProducts[headerPosition].viewType) {
            HEADER_TYPE -> R.layout.transaction_header
            else -> R.layout.farmer_order_layout_item
        }
    }

    /**
     * Walks back from the row to the nearest header. For example, with headers at 0 and 3, item 5
     * gives 3; if no header is found the loop ends at -1, which is raised to 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var mHeaderPosition = itemPosition
        do {
            if (isHeader(mHeaderPosition)) break
            mHeaderPosition--
        } while (mHeaderPosition >= 0)
        return mHeaderPosition.coerceAtLeast(0)
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        try {
            header.findViewById<TextView>(R.id.tv_header).text = lstProducts[headerPosition].stickyTitle
        }catch (ex: Exception){
            Timber.e(ex.localizedMessage)
        }
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return lstProducts[itemPosition].viewType == HEADER_TYPE
    }

    override fun getItemViewType(position: Int): Int {
        // A model with no viewType is treated as a product row.
        return lstProducts[position].viewType ?: ITEM_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            HEADER_TYPE -> viewHolder = HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.transaction_header, parent, false))
            ITEM_TYPE -> {
                // The context is captured only when a product holder is created, and it is read
                // only when product rows are bound.
                _context = parent.context
                viewHolder = ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.product_layout_item, parent, false))
            }
            else -> viewHolder = ProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.load_more_layout, parent, false))
        }
        return viewHolder
    }

    override fun getItemCount(): Int = lstProducts.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ProductViewHolder -> {
                val model = lstProducts[position]

                holder.itemView.img_product.loadUrl(_context, model.picture ?: "", R.drawable.ic_place_holder_product)

                holder.itemView.tv_title.text = model.name ?: "N/A"
                holder.itemView.tv_product_id.text = model.product_id ?: ""

                holder.itemView.tv_price.text = "${model.unit_price?.formatCurrency()} ${_context.getString(R.string.lbl_riel)}"

                // Product rows must have created_date set, or this line throws.
                holder.itemView.tv_created_date.text = model.created_date!!.toReport3DateFormat()
            }
            is HeaderViewHolder -> holder.itemView.tv_header.text = lstProducts[position].stickyTitle
            is ProgressViewHolder -> {
                // On the last page the loading row shows its message instead of the spinner.
                holder.itemView.progressbar!!.visibility = if (isLastItem) View.GONE else View.VISIBLE
                holder.itemView.txt_msg!!.visibility = if (isLastItem) View.VISIBLE else View.GONE
            }
        }
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
            itemView.img_delete.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // A tap between a refresh and the next layout pass has no position yet.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // A tap on the row goes to listener and a tap on the delete icon goes to
            // deleteListener, each with the row's model.
            if (v == itemView)
                listener.onItemClicked(v!!, adapterPosition, lstProducts[adapterPosition])
            else if (v == itemView.img_delete)
                deleteListener?.onItemClicked(v!!, adapterPosition, lstProducts[adapterPosition])
        }
    }

    inner class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun addData(list: ArrayList<ProductModel>) {
        /**
         * This drops whatever row is last, so addLoadingProgress must have appended the loading
         * row before the page is added.
         */
        removeLoadingProgress()
        /**
         * A page shorter than QUERY_LIMIT_PUR_PAGE means the server has no more, which stops
         * further next-page requests.
         */
        isLastItem = list.size < AppConstant.QUERY_LIMIT_PUR_PAGE
        isLoading = false
        if (list.isNotEmpty()) {
            lstProducts.addAll(list)
        }
    }

    /**
     * date must be in the same form that toActivityDateFormat().toSimpleDate() gives for
     * updated_at, since matching is plain string equality.
     */
    fun getProductsBySection(date: String): List<ProductModel> {
        val lstModel = ArrayList<ProductModel>()
        for (model in lstProducts) {

            // Header and loading rows never match; product rows are grouped by updated_at, as the
            // section headers are.
            val isInSection =
                    if (model.viewType == HEADER_TYPE || model.viewType == PROG_TYPE) //skip section header and loading row
                        false
                    else
                        model.updated_at!!.toActivityDateFormat().toSimpleDate() == date

            if (isInSection) lstModel.add(model)
        }

        return lstModel
    }

    /**
     * Returns only the header rows, in list order.
     */
    fun getLstSection(): List<ProductModel> {
        val lstModel = ArrayList<ProductModel>()
        for (model in lstProducts) {
            if (model.viewType == HEADER_TYPE)
                lstModel.add(model)
        }

        return lstModel
    }

    fun checkPagination(categoryId: Int? = null) {

        if (itemCount == 0)
            loadListener?.onFirstLoad(categoryId)

        // The cast needs a LinearLayoutManager on recyclerView. The listener reads isLoading and
        // isLastItem live, so it sees the values addData sets later.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // A request starts only when the very last row is visible. For example, with 20
                // rows, last visible index 19 starts one, and isLoading then blocks more until
                // addData resets it.
                if (!isLastItem && !isLoading && lastVisibleItem == lstProducts.size - 1) {
                    isLoading = true
                    loadListener?.onNextLoad(categoryId)
                }
            }
        })
    }

    fun addLoadingProgress() {

        // No loading row is added to an empty list, so the first page loads without one.
        if (itemCount > 0) {
            lstProducts.add(ProductModel().apply {
                viewType = PROG_TYPE
            })
            notifyItemInserted(lstProducts.size - 1)
        }

    }

    private fun removeLoadingProgress() {

        if (itemCount > 0) {
            lstProducts.removeAt(lstProducts.size - 1)
            // After the removal, size equals the old last index. For example, with 11 rows, index
            // 10 is removed and 10 is reported.
            notifyItemRemoved(lstProducts.size)
        }
    }
}
