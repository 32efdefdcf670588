/*
 * Shows a list of categories in a dialog and reports the picked one to a caller-supplied listener.
 * Callers chain Builder setters and call build(), which passes the builder to the private
 * constructor; the constructor copies the list, title and listener into fields. onViewCreated then
 * hands that same list object to a CategoryRecyclerAdapter. The adapter's clicks go through an
 * internal listener, which forwards the item to the caller's listener and closes the dialog.
 */
package com.teltatro.chamkasupplier.util.dialog.category

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.model.CategoryModel
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.util.dialog.BaseDialogFragment
import kotlinx.android.synthetic.main.dialog_category.view.*

class CategoryDialog private constructor(builder: Builder) : BaseDialogFragment() {

    // The system recreates a shown dialog (rotation, process restore) through this constructor,
    // without the builder's values; onViewCreated then closes it.
    constructor() : this(Builder())

    // A null list from the builder becomes an empty list, so the adapter shows zero rows rather
    // than failing. A non-null list is shared by reference with the caller and the adapter.
    private var list: ArrayList<CategoryModel> = builder.list ?: arrayListOf()
    private var title: String? = builder.title
    // Assigned only in onViewCreated. If the dialog returns early there, reading this throws
    // UninitializedPropertyAccessException.
    lateinit var adapter : CategoryRecyclerAdapter
    private var clickListener: RecyclerClickListener? = builder.listener
    // Wraps the caller's listener so every item click forwards first and then dismisses. The
    // caller therefore sees the item while the dialog is still open.
    private val listener = object : RecyclerClickListener {
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            clickListener?.onItemClicked(view, position, item)
            // The fragment's dialog is nullable, so nothing is dismissed when there is none.
            dialog?.dismiss()
        }
    }

    override fun getLayoutId() = R.layout.dialog_category

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has lost the builder's values and closes.
        if (savedInstanceState != null) return dismiss()
        adapter = CategoryRecyclerAdapter()
        adapter.list = list
        adapter.listener = listener
        requireView().run {
            // Inside run the receiver is the View, so the qualifier picks the fragment's context.
            recycler_category_picker.layoutManager = LinearLayoutManager(this@CategoryDialog.context)
            recycler_category_picker.adapter = adapter
            // A null title leaves the header blank.
            tv_title.text = title
        }
    }

    private fun clearReference() {
        list.clear()
        title = null
    }

    // Setters are private, so values can only be set through the chained methods below. For
    // example, Builder().setData(items).setTitle(t).setListener(l).build().
    class Builder {
        var list: ArrayList<CategoryModel>? = null
            private set
        var title: String? = null
            private set
        var listener: RecyclerClickListener? = null
            private set

        fun setData(list: ArrayList<CategoryModel>) = apply { this.list = list }
        fun setTitle(title: String) = apply { this.title = title }
        fun setListener(listener: RecyclerClickListener) = apply { this.listener = listener }

        fun build(): CategoryDialog {
            return CategoryDialog(this)
        }

        private fun clearBuilderReference() {
            this.title = null
        }
    }
}
