/*
 * Read-only transaction detail dialog: DialogBuilder gathers a TransItem list, a string key, a
 * TransactionModel, a title and a TransClickListener, and build() pushes them into a new dialog
 * through the private newInstance method. When the view is created, the items fill a vertical
 * RecyclerView through AddTransRecyclerAdapter, the model's note fills a disabled text field, and
 * the title is shown. Tapping the edit icon dismisses the dialog and then forwards the key and
 * model to the listener. show() builds and shows the dialog in one step under the tag "dialog".
 */
package com.teltatro.chamkasupplier.util.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.TransactionModel
import com.teltatro.chamkasupplier.ui.adapter.AddTransRecyclerAdapter
import com.teltatro.chamkasupplier.util.support.TransItem

class TransDialog : BaseDialogFragment(), View.OnClickListener {
    override fun getLayoutId(): Int  = R.layout.dialog_transaction

    private var closeListener: (() -> Unit)? = null
    private var list: ArrayList<TransItem> = arrayListOf()
    private var intentStr: String = ""
    private var model: TransactionModel? = null
    private var title: String? = null
    private var clickListener: TransClickListener? = null

    /**
     * Fills this instance's fields; build() calls it straight after construction, so they are set
     * before the fragment is shown and onViewCreated reads them.
     */
    private fun newInstance(
        closeListener: (() -> Unit)? = null,
        list: ArrayList<TransItem>,
        intentStr: String,
        model: TransactionModel,
        title: String?,
        clickListener: TransClickListener
    ) {
        this.closeListener = closeListener
        this.list = list
        this.intentStr = intentStr
        this.model = model
        this.title = title
        this.clickListener = clickListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = AddTransRecyclerAdapter(list, requireView().findViewById(R.id.recycler_transaction))
        adapter.isDetail = true
        requireView().findViewById<RecyclerView>(R.id.recycler_transaction).layoutManager =
            LinearLayoutManager(
                context!!,
                LinearLayoutManager.VERTICAL,
                false
            )

        requireView().findViewById<RecyclerView>(R.id.recycler_transaction).adapter = adapter
        requireView().findViewById<AppCompatEditText>(R.id.edt_desc).setText(model?.note)
        // Disabled so the note is visible but cannot be edited.
        requireView().findViewById<AppCompatEditText>(R.id.edt_desc).isEnabled = false

        // Dialogs made by DialogBuilder always pass a non-null title (empty by default), so the
        // title view is made visible even when setTitle was not called.
        if(title != null){
            requireView().findViewById<TextView>(R.id.tvDialogTitle).text = title
            requireView().findViewById<TextView>(R.id.tvDialogTitle).visibility = View.VISIBLE
        }

        requireView().findViewById<ImageView>(R.id.btn_edit).setOnClickListener(onClickListener)

    }

    /**
     * Dismisses without calling clickListener; unlike the edit icon handler below, it reports
     * nothing.
     */
    override fun onClick(view: View) {
        dialog?.dismiss()
        closeListener = null
    }

    class DialogBuilder(private val fragmentManager: FragmentManager) {
        private var list: ArrayList<TransItem> = arrayListOf()
        private var intentStr: String = ""
        private var title: String = ""
        private var closeListener: (() -> Unit)? = null
        /**
         * lateinit: build() throws UninitializedPropertyAccessException unless
         * setButtonClickListener and setTransModel were both called first.
         */
        private lateinit var clickListener: TransClickListener
        private lateinit var model: TransactionModel

        /**
         * Empties the list held so far (on a repeat call, the caller's earlier list) and then
         * keeps a reference to data itself, not a copy, which build() passes to the dialog.
         */
        fun setTransData(data: ArrayList<TransItem>): DialogBuilder {
            list.clear()
            list = data
            return this
        }

        fun setKlass(klass: String): DialogBuilder {
            intentStr = klass
            return this
        }

        fun setTransModel(model: TransactionModel): DialogBuilder {
            this.model = model
            return this
        }

        fun setTitle(txt: String): DialogBuilder {
            title = txt
            return this
        }

        fun setButtonClickListener(clickListener: TransClickListener): DialogBuilder {
            this.clickListener = clickListener
            return this
        }

        fun build(): TransDialog {
            val dialog = TransDialog()
            dialog.newInstance(closeListener, list, intentStr, model, title, clickListener)
            clearBuilderReferences()
            return dialog
        }

        private fun clearBuilderReferences(){
            closeListener = null
        }

        /**
         * IllegalStateException from FragmentManager, such as when the host's state is already
         * saved, is only printed, and the dialog is then not shown.
         */
        fun show() {
            val dialog = build()
            dialog.isCancelable = true
            try {
                dialog.show(fragmentManager, "dialog")
            }catch (e: IllegalStateException){
                e.printStackTrace()
            }
        }

    }

    /**
     * Initialized at construction, so it is ready when onViewCreated attaches it. It dismisses
     * first and then calls clickListener; for builder-made dialogs model is set, because build()
     * requires it.
     */
    private val onClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            dialog?.dismiss()
            closeListener = null
            clickListener?.onClick(intentStr, model!!)
        }
    }
}
