/*
 * Year picker dialog: a Builder collects a title, a preselected year, button texts and positive
 * and negative callbacks, and build() passes itself to the private constructor, which copies them.
 * On view creation the dialog fills a RecyclerView with years counting down from 15 to 100 years
 * before the current year, and tapping a row only records it as activeYear. Either button runs its
 * callback (the positive one receives activeYear), then dismisses the dialog and drops the
 * callbacks, texts and year list.
 */
package com.teltatro.chamkasupplier.util.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.ui.adapter.YearRecyclerAdapter
import java.util.Calendar

class YearDialog private constructor(builder: Builder): BaseDialogFragment(){
    private var list = arrayListOf<Int>()
    /**
     * Read once when the dialog is constructed; the year range in onViewCreated is computed from
     * it.
     */
    private val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Falls back to the current year when setActiveYear was not called, so the positive callback
     * receives the current year if no row is tapped.
     */
    private var activeYear: Int? = builder.activeYear ?: Calendar.getInstance().get(Calendar.YEAR)
    private var title: String? = builder.title
    private var positiveClickListener: ((year : Int) -> Unit?)? = builder.positiveClickListener
    private var negativeClickListener: (() -> Unit?)? = builder.negativeClickListener
    private var positiveButtonText: String? = builder.positiveButtonText
    private var negativeButtonText: String? = builder.negativeButtonText

    // The system recreates a shown dialog (rotation, process restore) through this constructor,
    // without the builder's values; onViewCreated then closes it.
    constructor() : this(Builder())


    /**
     * Setters return the builder so calls chain; the properties have private setters and are read
     * only by the dialog constructor.
     */
    class Builder{
        var title: String? = null
            private set
        var positiveClickListener: ((year : Int) -> Unit?)? = null
            private set
        var negativeClickListener: (() -> Unit?)? = null
            private set
        var positiveButtonText: String? = null
            private set
        var negativeButtonText: String? = null
            private set

        fun setTitle(title: String) = apply { this.title = title }

        var activeYear: Int? = null
            private set

        fun setActiveYear(year: Int) = apply {
            activeYear = year
        }

        fun setOnPositiveClickListener(positiveClickListener: (year : Int) -> Unit) =
            apply { this.positiveClickListener = positiveClickListener }

        fun setOnNegativeClickListener(negativeClickListener: () -> Unit) =
            apply { this.negativeClickListener = negativeClickListener }

        fun setTextNegativeButton(txt: String): Builder {
            negativeButtonText = txt
            return this
        }

        fun setTextButtonPositive(txt: String): Builder {
            positiveButtonText = txt
            return this
        }



        // The dialog copies the values before clearBuilderReference runs; because activeYear is
        // not cleared, a reused builder yields a dialog with the same preselected year but no
        // title, callbacks or button texts.
        fun build() : YearDialog{
            val dialog = YearDialog(this)
            clearBuilderReference()
            return dialog
        }

        private fun clearBuilderReference(){
            positiveClickListener = null
            negativeClickListener = null
            positiveButtonText = null
            negativeButtonText = null
            title = null
        }
    }

    override fun getLayoutId(): Int
        = R.layout.dialog_year_picker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has lost the builder's values and closes.
        if (savedInstanceState != null) return dismiss()

        // With current year Y, year starts at Y-15, and the loop appends one lower year each pass
        // until it reaches Y-100, giving 86 entries in descending order.
        val minYear = currentYear-100
        var year = currentYear-15

        list.add(year)

        while(year > minYear){
            list.add(year-1)
            year-=1
        }

        val adapter = YearRecyclerAdapter(list, requireView().findViewById(R.id.recycler_year_picker))
        // Row taps go to listener below, which updates activeYear; the adapter also receives the
        // initial activeYear.
        adapter.listener = listener
        adapter.activeYear = activeYear

        requireView().findViewById<RecyclerView>(R.id.recycler_year_picker).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler_year_picker).adapter = adapter

        // A null title leaves the label empty.
        requireView().findViewById<TextView>(R.id.tv_title).text = title

        // Null texts keep the labels defined in the layout.
        if(negativeButtonText != null){
            requireView().findViewById<TextView>(R.id.btn_negative).text = negativeButtonText
        }

        if(positiveButtonText != null){
            requireView().findViewById<TextView>(R.id.btn_positive).text = positiveButtonText
        }

        requireView().findViewById<TextView>(R.id.btn_positive).setOnClickListener(clickListener)
        requireView().findViewById<TextView>(R.id.btn_negative).setOnClickListener(clickListener)
    }

    private val listener = object : RecyclerClickListener{
        override fun <T> onItemClicked(view: View, position: Int, item: T) {
            // Only records the selection; nothing is reported until the positive button is
            // pressed. The cast relies on the adapter's list holding only Int values.
            activeYear = item as Int
        }
    }

    private val clickListener = object : View.OnClickListener{
        override fun onClick(view: View) {
            // The button that fired is found by comparing the view with the two buttons looked up
            // from the layout.
            when(view){
                requireView().findViewById<TextView>(R.id.btn_negative) -> {
                    negativeClickListener?.invoke()
                }
                requireView().findViewById<TextView>(R.id.btn_positive) -> {
                    // 0 is only a fallback for a null activeYear.
                    positiveClickListener?.invoke(activeYear ?: 0)
                }
            }
            // The callback runs before dismissal and before clearReference, so both callbacks are
            // still set when it fires.
            dialog?.dismiss()
            clearReference()
        }
    }

    /**
     * After any button press this nulls the callbacks, so a further press calls nothing, and it
     * empties the year list the adapter was built from.
     */
    private fun clearReference(){
        positiveClickListener = null
        negativeClickListener = null
        positiveButtonText = null
        negativeButtonText = null
        list.clear()
        title = null
    }
}
