/*
 * Shows a bottom-sheet dialog listing ProfileBottomSheetItem rows and forwards each row tap to a
 * caller-supplied listener. The caller must assign arrayItem and listener before the sheet is
 * shown. onCreateView hands both to a fresh ProfileBottomSheetRecyclerAdapter and attaches it to a
 * vertical list.
 */
package com.teltatro.membership.issara.util.libraries.bottomsheet.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltatro.chamkasupplier.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_app_bottom_sheet.view.*

class ProfileBottomSheet: BottomSheetDialogFragment() {

    // Must be set by the caller before showing, because reading it unset throws. This same list
    // object becomes the adapter's items.
    lateinit var arrayItem: ArrayList<ProfileBottomSheetItem>
    var listener: ProfileBottomSheetListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Recreated by the system (rotation, process restore), the sheet has lost its items and
        // listener and closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.fragment_app_bottom_sheet, container, false)
        // A null listener throws here, so it must be assigned before the sheet appears.
        val adapter = ProfileBottomSheetRecyclerAdapter(listener!!)
        adapter.arrItems = arrayItem
        adapter.notifyDataSetChanged()
        view.rv_bottomsheet.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        return view
    }
}
