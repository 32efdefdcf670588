/*
 * Search toolbar that inflates search_toolbar into itself and turns its widgets' events into calls
 * on four public listener properties. init wires the search field's focus changes, its IME search
 * action and clicks on the back button, clear button and field. initStyle then applies an optional
 * hint from XML. Every listener is nullable, and an event whose listener is unset is dropped. The
 * clear button also empties the field before notifying.
 */
package com.teltatro.chamkasupplier.util.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltatro.chamkasupplier.R

class BronxToolbar : ConstraintLayout {

    private lateinit var mContext: Context
    /**
     * With attachToRoot true, inflate returns this toolbar, so lookups through view search its own
     * children.
     */
    private var view: View? = null
    var searchClickListener: SearchClickListener? = null
    var focusListener: FocusListener? = null
    var closeListener: CloseListener? = null
    var backListener: BackPressListener? = null

    @JvmOverloads constructor(context: Context) : super(context) { init(context) }

    @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        initStyle(attrs, 0)
    }

    @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
        initStyle(attrs, defStyleAttr)
    }

    private fun init(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        view = inflater.inflate(R.layout.search_toolbar, this, true)
        // onFocusListener and onClickListener are property initializers. Kotlin runs these before
        // secondary constructor bodies, so they are non-null here.
        view?.findViewById<EditText>(R.id.edt_search)?.setOnFocusChangeListener(onFocusListener)
        view?.findViewById<EditText>(R.id.edt_search)?.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, imeAction: Int, keyEvent: KeyEvent?): Boolean {
                // The search action is consumed even with no searchClickListener. Other actions
                // return false so the field's default handling runs.
                if (imeAction == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchClickListener != null) {
                        // The raw field text is forwarded untrimmed, including an empty query.
                        val query = this@BronxToolbar.view?.findViewById<EditText>(R.id.edt_search)?.text.toString()
                        searchClickListener?.onSearchClicked(query)
                    }
                    return true
                }
                return false
            }
        })
        view?.findViewById<ImageView>(R.id.btn_remove)?.setOnClickListener(onClickListener)
        view?.findViewById<ImageView>(R.id.btn_back)?.setOnClickListener(onClickListener)
        view?.findViewById<EditText>(R.id.edt_search)?.setOnClickListener(onClickListener)
    }

    @SuppressLint("Recycle")
    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.BronxSearchAttr, defStyleAttr, 0)
        array?.apply {
            if (hasValue(R.styleable.BronxSearchAttr_search_hint)) {
                val searchHint = getString(R.styleable.BronxSearchAttr_search_hint)
                // Resolves to the toolbar's findViewById, since TypedArray has none.
                findViewById<EditText>(R.id.edt_search).hint = searchHint
            }
            recycle()
        }
    }

    private val onFocusListener = View.OnFocusChangeListener { _, hasFocus -> focusListener?.onAction(hasFocus) }

    /**
     * Compares the clicked view with each child found by id and runs the first match. Clicks on
     * any other view do nothing.
     */
    private val onClickListener = View.OnClickListener { view ->
        when (view) {
            this.view?.findViewById<ImageView>(R.id.btn_back) -> backListener?.onBack()

            this.view?.findViewById<ImageView>(R.id.btn_remove) -> {
                // Clears the text, tells focusListener false without changing the field's real
                // focus, and then calls closeListener. Both listeners therefore see an empty
                // field.
                this.view?.findViewById<EditText>(R.id.edt_search)?.setText("")
                focusListener?.onAction(false)
                closeListener?.onClose()
            }

            this.view?.findViewById<EditText>(R.id.edt_search) -> {
                // Clicking the field reports focus as true even if it already had focus, so
                // focusListener may receive true more than once.
                focusListener?.onAction(true)
            }
        }
    }

}
