// Stand-in for the maker's own bronxspinner module: a spinner whose first row is its hint.
package com.teltatro.bronxspinner

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Row 0 shows the hint and the items follow from row 1, so selectedItemPosition 0 means nothing
 * chosen and item i sits at position i + 1.
 */
open class MaterialSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSpinner(context, attrs) {

    private var items: List<String> = emptyList()

    var hint: CharSequence? = null
        set(value) {
            field = value
            refresh()
        }

    fun setItems(items: ArrayList<String>) {
        this.items = ArrayList(items)
        refresh()
    }

    private fun refresh() {
        val selected = selectedItemPosition
        val rows = listOf(hint?.toString() ?: "") + items
        adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, rows)
        if (selected in rows.indices) setSelection(selected)
    }
}
