/*
 * Binds transaction form rows, each a TransItem, into a single row layout with an icon, a title
 * and one of three value widgets: a read-only value text, an action text or an edit field. The
 * item's blockType picks a rounded or flat background so that neighboring rows form one card, and
 * isUpdate decides whether rows that already hold a value become editable. Each view holder hooks
 * up its listeners once. When an event fires, it passes the row's adapter position to listener for
 * taps on the value or action text, and to textInputListener for every edit.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.sealed.EditType
import com.teltatro.chamkasupplier.util.support.BlockType
import com.teltatro.chamkasupplier.util.support.TransItem

class AddTransRecyclerAdapter(list: ArrayList<TransItem>, recyclerView: RecyclerView) :
    BaseRecyclerAdapter<TransItem, AddTransRecyclerAdapter.AddExpenseViewHolder>(list, recyclerView) {

    /**
     * When null, taps are ignored; otherwise it gets the tapped view, the position and that row's
     * item from list.
     */
    var listener : RecyclerClickListener? = null
    var textInputListener : TextInputListener? = null
    /**
     * Only read for rows that have a value: true shows them according to editType, false always
     * shows them as plain value text.
     */
    var isUpdate = false
    var isDetail = false


    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddExpenseViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.transaction_item_layout,
                parent,
                false
            )
        )
    }

    override fun onBindData(holder: AddExpenseViewHolder, data: TransItem, position: Int) {
        // A null blockType, like NONE, leaves whatever background the row view already carries.
        data.blockType?.let {
            when (it) {
                BlockType.HEADER -> {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.transaction_item_layout).setBackgroundResource(R.drawable.top_corner_radius)
                }
                BlockType.FOOTER -> {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.transaction_item_layout).setBackgroundResource(R.drawable.bottom_corner_radius)
                }
                BlockType.MIDDLE -> {
                    holder.itemView.findViewById<ConstraintLayout>(R.id.transaction_item_layout).setBackgroundResource(R.drawable.middle_background)
                }
                BlockType.NONE -> {}
            }
        }

        // For example, a value "120" with INPUT under isUpdate becomes an edit field holding "120"
        // with the cursor after the 0; with isUpdate false it is shown as value text.
        data.value?.let { value ->
            if (isUpdate) {
                data.editType?.let {
                    when (it) {
                        EditType.TEXT -> {
                            holder.itemView.findViewById<TextView>(R.id.tv_action).visibility = View.GONE
                            holder.itemView.findViewById<TextView>(R.id.tv_value).apply {
                                visibility = View.VISIBLE
                                text = data.value
                            }
                        }
                        EditType.INPUT -> {
                            holder.itemView.findViewById<TextView>(R.id.tv_action).visibility = View.GONE
                            holder.itemView.findViewById<TextView>(R.id.tv_value).visibility = View.GONE
                            holder.itemView.findViewById<EditText>(R.id.edt_input).apply {
                                visibility = View.VISIBLE
                                // setText fires the watcher added in the view holder, so
                                // textInputListener also receives the bound value.
                                setText(value)
                                // Placing the cursor at the end lets typing append to the current
                                // value.
                                setSelection(this.text.length)
                            }
                        }
                    }
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_action).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_value).apply {
                    visibility = View.VISIBLE
                    text = data.value
                }
            }
        } ?: run {
            // no value yet: show the default value as action text or input hint
            holder.itemView.findViewById<TextView>(R.id.tv_value).visibility = View.GONE
            // A null editType shows neither the action text nor the input hint.
            data.editType?.let {
                when (it) {
                    EditType.TEXT -> holder.itemView.findViewById<TextView>(R.id.tv_action).apply {
                        visibility = View.VISIBLE
                        text = data.defValue
                    }
                    EditType.INPUT -> holder.itemView.findViewById<EditText>(R.id.edt_input).apply {
                        visibility = View.VISIBLE
                        hint = data.defValue
                    }
                }
            }
        }
        // drawable must be set on every item; a null one throws NullPointerException here.
        holder.itemView.findViewById<ImageView>(R.id.img_icon).loadDraw(data.drawable!!)
        holder.itemView.findViewById<TextView>(R.id.tv_title).text = data.key
    }


    /**
     * The holder is inner so its listeners can reach the adapter's listener, textInputListener and
     * list.
     */
    inner class AddExpenseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Listeners are attached once per holder, not on each bind, so they read adapterPosition
         * when the event fires to find the row the holder now shows.
         */
        init {
            itemView.findViewById<TextView>(R.id.tv_value).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_action).setOnClickListener(this)

            itemView.findViewById<EditText>(R.id.edt_input).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

                    override fun afterTextChanged(s: Editable?) { textInputListener?.afterTextChange(s.toString(), adapterPosition)}

                })
            }
        }

        override fun onClick(v: View) {
            listener?.onItemClicked(v, adapterPosition, list[adapterPosition])
        }
    }

}
