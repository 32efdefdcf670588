/*
 * Shared base for list adapters: it keeps the items in a mutable list, reports the list's size as
 * the item count, and routes holder creation and binding to the setViewHolder and onBindData hooks
 * that subclasses implement.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T, VH : RecyclerView.ViewHolder>(
    var list: ArrayList<T>,
    val recyclerView: RecyclerView
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return setViewHolder(parent, viewType)
    }

    override fun getItemCount(): Int { return list.size}

    /**
     * The cast to VH is unchecked because of type erasure, so setViewHolder must return a VH; a
     * null item throws at the !!.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) { onBindData(holder as VH, list[position]!!, position)}

    abstract fun onBindData(holder: VH, data: T, position: Int)

    abstract fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    /**
     * Refills the existing list in place, from a copy, so that this adapter's own list may be
     * passed too.
     */
    fun setDataSource(list: ArrayList<T>) {
        val items = ArrayList(list)
        this.list.clear()
        this.list.addAll(items)
        notifyDataSetChanged()
    }
}
