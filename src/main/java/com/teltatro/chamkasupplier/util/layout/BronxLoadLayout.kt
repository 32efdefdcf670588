/*
 * Loading indicator that inflates bronx_load_layout into itself. When created from XML, its only
 * styled attribute, loading_visibility, shows or hides the inner bronx_loading view. It has no
 * public methods, so after inflation the indicator is controlled only through View APIs on the
 * layout itself.
 */
package com.teltatro.chamkasupplier.util.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.teltatro.chamkasupplier.R
import kotlinx.android.synthetic.main.bronx_load_layout.view.*

class BronxLoadLayout : LinearLayout {

    private lateinit var mContext: Context

    @JvmOverloads constructor(context: Context) : super(context) {
        init(context)
    }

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
        inflater.inflate(R.layout.bronx_load_layout, this, true)
    }

    @SuppressLint("Recycle")
    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.BronxLoadingAttr, defStyleAttr, 0)
        array?.apply {
            // Applied only when the attribute is set; otherwise the inflated layout's own
            // visibility stays.
            if (hasValue(R.styleable.BronxLoadingAttr_loading_visibility)) setVisibility(getBoolean(R.styleable.BronxLoadingAttr_loading_visibility, false))
            recycle()
        }
    }

    // Private overload of visibility taking a Boolean. It targets the inner view, while
    // View.setVisibility(Int) on this layout is untouched.
    private fun setVisibility(visible: Boolean) {
        if (visible) {
            bronx_loading.visibility = View.VISIBLE
        } else {
            bronx_loading.visibility = View.GONE
        }
    }
}
