/*
 * Shows DeliveryItem entries in a list. Each row is inflated from address_item, and the item's
 * title and data from lstData go into two text views.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R

class DeliveryRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read on every count and bind; callers fill or replace it directly.
     */
    var lstData: ArrayList<DeliveryItem> = arrayListOf()

    class DeliveryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.address_item, parent, false)
        return DeliveryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lstData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val delivery = lstData[position]
        // onCreateViewHolder only ever returns DeliveryViewHolder, so this cast cannot fail.
        holder as DeliveryViewHolder
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = delivery.title
        holder.itemView.findViewById<TextView>(R.id.tv_data).text = delivery.data
    }
}
