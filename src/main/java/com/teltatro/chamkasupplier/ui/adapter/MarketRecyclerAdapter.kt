/*
 * Lists CategoryModel entries as cards with a name and an image, loading the picture URL when
 * present and a placeholder drawable otherwise. Creating a holder stores the parent's context,
 * which binding then needs for URL loading. Row taps go to clickListener with the position and
 * item, and a tapped row cannot fire again for two seconds.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.CategoryModel
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl

class MarketRecyclerAdapter(list: ArrayList<CategoryModel>, recyclerView: RecyclerView)
    : BaseRecyclerAdapter<CategoryModel, MarketRecyclerAdapter.MarketViewHolder>(list, recyclerView) {

    /**
     * Set only in setViewHolder; onBindData would throw UninitializedPropertyAccessException if it
     * ran first.
     */
    private lateinit var context: Context
    var clickListener: RecyclerClickListener? = null

    override fun onBindData(holder: MarketViewHolder, data: CategoryModel, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.name
        val picture = data.picture
        // Both branches set the image, so a recycled row never keeps a previous category's
        // picture.
        if (picture != null) {
            val imgView = holder.itemView.findViewById<ImageView>(R.id.img_commodity)
            imgView.loadUrl(context, picture, R.drawable.ic_place_holder_product)
        } else {
            val imgView = holder.itemView.findViewById<ImageView>(R.id.img_commodity)
            imgView.loadDraw(R.drawable.ic_place_holder_product)
        }
    }

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.market_item, parent, false)
        return MarketViewHolder(view)
    }

    /**
     * Copies the given items into the existing list object rather than keeping the caller's list.
     */
    fun setLstProduct(lstData: ArrayList<CategoryModel>) {
        this.list.clear()
        this.list.addAll(lstData)
    }


    inner class MarketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            /*Disable View For Avoid Multiple Click*/
            itemView.isEnabled = false
            clickListener?.onItemClicked(v!!, adapterPosition, list[adapterPosition])
            // Re-enables the row after 2000 ms; taps in between are ignored because the view stays
            // disabled until then.
            Handler().postDelayed({ itemView.isEnabled = true }, 2000)
        }
    }
}
