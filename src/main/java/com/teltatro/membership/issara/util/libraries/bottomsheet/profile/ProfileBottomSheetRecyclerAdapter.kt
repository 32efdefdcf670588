/*
 * Binds ProfileBottomSheetItem rows into profile_sheet_layout views, showing each title and
 * drawable icon. It reports a tap to the listener with the row's position and item.
 */
package com.teltatro.membership.issara.util.libraries.bottomsheet.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.extension.loadDraw
import kotlinx.android.synthetic.main.profile_sheet_layout.view.*

class ProfileBottomSheetRecyclerAdapter(
    val listener: ProfileBottomSheetListener
) : RecyclerView.Adapter<ProfileBottomSheetRecyclerAdapter.BottomSheetHolder>() {

    private lateinit var context: Context
    // ProfileBottomSheet replaces this list wholesale and then calls notifyDataSetChanged, because
    // assigning it does not refresh the rows.
    var arrItems = ArrayList<ProfileBottomSheetItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomSheetHolder {
        context = parent.context
        return BottomSheetHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.profile_sheet_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return arrItems.size
    }

    override fun onBindViewHolder(holder: BottomSheetHolder, position: Int) {
        val item = arrItems[position]
        holder.itemView.apply {
            tv_title.text = item.title

                // Every item must carry resDrawable, because a null value throws here. The tshop
                // adapter hides the icon in that case instead.
                img_bottomsheet_icon.loadDraw(item.resDrawable!!)


        }
    }

    inner class BottomSheetHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        /**
         * adapterPosition is read at click time, so the reported position and item match the list
         * as it is now.
         */
        override fun onClick(v: View?) {
            listener.onItemClicked(adapterPosition, arrItems[adapterPosition])
        }
    }
}
