/*
 * Shows a list of years in which one tapped year is highlighted and reported to a listener.
 * selectedIndex holds the highlighted row, each click updates it and forwards the position and
 * year, and a full refresh then restyles every row.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R

class YearRecyclerAdapter(
    list: ArrayList<Int>,
    recyclerView: RecyclerView
) :
    BaseRecyclerAdapter<Int, YearRecyclerAdapter.YearViewHolder>(list, recyclerView) {

    var activeYear: Int? = null
    var listener: RecyclerClickListener? = null
    /**
     * -1 matches no position, so no year is highlighted until the first tap.
     */
    private var selectedIndex: Int = -1

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.year_item, parent, false)
        return YearViewHolder(view)
    }

    /**
     * Both branches set colour and size, so recycled views do not keep another row's highlight.
     */
    override fun onBindData(holder: YearViewHolder, data: Int, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tv_year).text = data.toString()
        if (position == selectedIndex) {
            holder.itemView.findViewById<TextView>(R.id.tv_year)
                .setTextColor(Color.rgb(137, 198, 63))
            holder.itemView.findViewById<TextView>(R.id.tv_year)
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_year)
                .setTextColor(Color.BLACK)
            holder.itemView.findViewById<TextView>(R.id.tv_year)
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        }
    }


    inner class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // A tap between the full refresh and the next layout pass has no position yet.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            selectedIndex = adapterPosition
            // The listener is optional, and the tapped year is read from the adapter's list at the
            // current position.
            listener?.onItemClicked(v!!, adapterPosition, list[adapterPosition])
            // The full refresh restyles the previously selected row as well as the new one.
            notifyDataSetChanged()
        }

    }


}
