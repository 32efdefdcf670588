package com.teltatro.chamkasupplier.util.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.adapter.PhoneServiceRecyclerAdapter
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener

/**
 * Titled list of PhoneService rows; a tap goes to the listener, which dismisses the dialog.
 */
class PhoneServiceDialog : BaseDialogFragment() {

    private var title: String? = null
    private var list: ArrayList<PhoneService> = arrayListOf()
    private var listener: RecyclerClickListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_phone_service

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).text = title
        val adapter = PhoneServiceRecyclerAdapter()
        adapter.list = list
        adapter.listener = listener
        view.findViewById<RecyclerView>(R.id.recycler_phone_service).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    class Builder {
        private val dialog = PhoneServiceDialog()

        fun setTitle(title: String) = apply { dialog.title = title }

        fun setData(list: ArrayList<PhoneService>) = apply { dialog.list = list }

        fun setListener(listener: RecyclerClickListener) = apply { dialog.listener = listener }

        fun build(): PhoneServiceDialog = dialog
    }
}
