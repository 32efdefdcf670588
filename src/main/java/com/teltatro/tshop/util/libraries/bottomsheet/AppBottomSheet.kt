/*
 * Shows a bottom-sheet dialog of BottomSheetItem rows and passes each tap to a
 * BottomSheetListener. Callers set arrayItem and listener before showing it. onCreateView builds a
 * BottomSheetRecyclerAdapter from them, refreshes it, and installs it with a vertical
 * LinearLayoutManager.
 */
package com.teltatro.tshop.util.libraries.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltatro.chamkasupplier.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_app_bottom_sheet.view.*

class AppBottomSheet: BottomSheetDialogFragment() {

    lateinit var arrayItem: ArrayList<BottomSheetItem>
    var listener: BottomSheetListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Recreated by the system (rotation, process restore), the sheet has lost its items and
        // listener and closes.
        if (savedInstanceState != null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.fragment_app_bottom_sheet, container, false)
        // A null listener throws here, so it must be assigned before the sheet is shown.
        val adapter = BottomSheetRecyclerAdapter(listener!!)
        // The adapter holds this same list object; no copy is made here.
        adapter.arrItems = arrayItem
        adapter.notifyDataSetChanged()
        view.rv_bottomsheet.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        return view
    }
}
