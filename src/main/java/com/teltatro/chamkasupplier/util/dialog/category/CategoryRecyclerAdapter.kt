/*
 * Binds CategoryModel rows to category_item_layout views and reports row taps to a
 * RecyclerClickListener. The owner assigns list and listener before the RecyclerView starts
 * binding. onCreateViewHolder keeps the parent's context, which onBindViewHolder then uses for
 * image loading. Each holder registers itself as the click listener for its whole row. It reads
 * the row's item from list at tap time.
 */
package com.teltatro.chamkasupplier.util.dialog.category

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.CategoryModel
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.util.extension.loadUrl
import kotlinx.android.synthetic.main.category_item_layout.view.*
import timber.log.Timber

class CategoryRecyclerAdapter : RecyclerView.Adapter<CategoryRecyclerAdapter.CategoryViewHolder>() {

    var list: ArrayList<CategoryModel> = arrayListOf()
    var listener: RecyclerClickListener? = null
    /**
     * RecyclerView always creates a holder before binding one, so this is set before
     * onBindViewHolder reads it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        context = parent.context
        return CategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.category_item_layout, parent, false)
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val model = list[position]
        holder.itemView.run {
            tv_category.text = model.name.toString()
            // A null picture is passed as an empty string. The drawable resource is handed to
            // loadUrl with it.
            img_category.loadUrl(this@CategoryRecyclerAdapter.context, model.picture.orEmpty(), R.drawable.ic_place_holder_product)
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        override fun onClick(v: View?) {
            Timber.e(">>>>> List = ${list.size}")
            // Logs the list size, then reports the tapped item. The item is looked up by the
            // holder's current adapter position rather than the position it was bound at.
            listener?.onItemClicked(v!!, adapterPosition, list[adapterPosition])
        }

        init {
            itemView.setOnClickListener(this)
        }

    }
}
