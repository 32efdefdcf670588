/*
 * Shows a profile screen as a header row followed by plain item rows, picking the layout from each
 * item's type. Taps go to three optional listeners: one for rows, one for the header's profile
 * image and one for its QR code. The base adapter holds the list and calls setViewHolder and
 * onBindData. getItemViewType supplies the type that setViewHolder switches on, and items with no
 * type count as PROFILE rows.
 */
package com.teltatro.chamkasupplier.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.loadUrl
import com.teltatro.chamkasupplier.util.manager.QRCodeManager
import com.teltatro.chamkasupplier.util.sealed.ProfileScreen
import com.teltatro.chamkasupplier.util.sealed.getType
import com.teltatro.chamkasupplier.util.support.ProfileItem

import kotlinx.android.synthetic.main.profile_header.view.*
import kotlinx.android.synthetic.main.profile_item.view.*

class ProfileRecyclerAdapter(list: ArrayList<ProfileItem>, recyclerView: RecyclerView) :
    BaseRecyclerAdapter<ProfileItem, RecyclerView.ViewHolder>(list, recyclerView) {

    // Taken from the parent in setViewHolder. onBindData uses it for strings and image loading, so
    // it relies on a holder having been created first.
    private lateinit var context: Context
    var recyclerClickListener: RecyclerClickListener? = null
    var imageClickListener: RecyclerClickListener? = null
    var qrClickListener: RecyclerClickListener? = null

    override fun setViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        // Only the HEADER type gets the header layout; every other type value falls back to the
        // item layout.
        return when (viewType) {
            ProfileScreen.HEADER.getType() -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.profile_header, parent, false)

                ProfileHeaderViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.profile_item, parent, false)
                ProfileItemViewHolder(view)
            }
        }
    }

    override fun onBindData(holder: RecyclerView.ViewHolder, data: ProfileItem, position: Int) {
        when {
            holder is ProfileHeaderViewHolder -> {

                holder.itemView.tv_user_name.text = data.value
                // Shows the id label, a space, then optValue; a null optValue is rendered by the
                // string template as the text null.
                holder.itemView.tv_user_id.text =
                    "${context.getString(R.string.lbl_id)} ${data.optValue}"

                when {
                    // An empty optUrl skips the URL load and shows the default profile drawable;
                    // otherwise that same drawable is passed to loadUrl along with the URL.
                    data.optUrl.isNotEmpty() -> {
                        holder.itemView.img_profile.loadUrl(
                            context,
                            data.optUrl,
                            R.drawable.ic_profile_pic
                        )
                    }
                    else -> {
                        holder.itemView.img_profile.loadDraw(R.drawable.ic_profile_pic)
                    }
                }

                // The QR code encodes optValue, or an empty string when it is null. If generation
                // returns null, the image view keeps whatever bitmap it already had.
                QRCodeManager.generateQrBitmap(data.optValue ?: "")?.let {
                    holder.itemView.img_qrcode.setImageBitmap(it)
                }
            }

            holder is ProfileItemViewHolder -> {
                // Items tagged 2 hold a gender code that is shown as a localized label
                when {
                    // A non-null value on an item not tagged 2 is shown as it is. Otherwise the
                    // value is matched against four spellings of each gender, and anything else,
                    // including null, falls through to optValue. Example: tag 2 with value "F"
                    // shows lbl_female, and tag 2 with "x" shows optValue.
                    data.value != null && !(data.tag == 2) -> {
                        holder.itemView.tv_profile_item.text = data.value
                    }

                    data.value == "m" || data.value == "M" || data.value == "male" || data.value == "Male" ->
                        holder.itemView.tv_profile_item.text = context.getString(R.string.lbl_male)

                    data.value == "f" || data.value == "F" || data.value == "female" || data.value == "Female" ->
                        holder.itemView.tv_profile_item.text = context.getString(R.string.lbl_female)

                    else -> holder.itemView.tv_profile_item.text = data.optValue

                }

                // Every item row must carry a non-null drawable, or binding throws.
                holder.itemView.img_icon.loadDraw(data.drawable!!)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return (list[position].type ?: ProfileScreen.PROFILE).getType()
    }

    // Clears and refills the list the base adapter already holds instead of swapping in a new one.
    // Nothing is notified here, so the caller must refresh the views.
    fun setData(temps: ArrayList<ProfileItem>) {
        list.clear()
        list.addAll(temps)
    }

    inner class ProfileItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View?) {
            recyclerClickListener?.onItemClicked(view!!, adapterPosition, list[adapterPosition])
        }
    }

    inner class ProfileHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        init {

            // The profile image and the QR code are clickable in the header; each reports the header's item.
            itemView.img_profile.setOnClickListener { view ->
                imageClickListener?.onItemClicked(view, adapterPosition, list[adapterPosition])
            }
            itemView.img_qrcode.setOnClickListener { view ->
                qrClickListener?.onItemClicked(view, adapterPosition, list[adapterPosition])
            }
        }

        val clickListener = View.OnClickListener { view ->

        }
    }

}
