/*
 * Shows an "empty" message, description and top icon by inflating bronx_empty_layout into itself.
 * The constructors that receive XML attributes read BronxEmptyAttr values through initStyle and
 * apply each one only if it is present. The public setters change the message, description and
 * icon at runtime.
 */
package com.teltatro.chamkasupplier.util.layout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.teltatro.chamkasupplier.R
import kotlinx.android.synthetic.main.bronx_empty_layout.view.*

class BronxEmptyLayout : LinearLayout {

    private lateinit var mContext: Context

    @JvmOverloads
    constructor(context: Context) : super(context) {
        init(context)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        initStyle(attrs, 0)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
        initStyle(attrs, defStyleAttr)
    }

    private fun init(context: Context) {
        mContext = context
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.bronx_empty_layout, this, true)
    }

    @SuppressLint("Recycle")
    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        // Values from defStyleAttr fill in attributes not set in XML; the last argument 0 means no
        // default style resource.
        val array = mContext.obtainStyledAttributes(attrs, R.styleable.BronxEmptyAttr, defStyleAttr, 0)
        array?.apply {
            // The false default is never used, because the value is read only when the attribute
            // exists. Visibility is applied to the inner bronx_empty view, not to this layout.
            if (hasValue(R.styleable.BronxEmptyAttr_empty_visibility)) setVisibility(getBoolean(R.styleable.BronxEmptyAttr_empty_visibility, false))
            if (hasValue(R.styleable.BronxEmptyAttr_empty_message)) setEmptyMessage(getText(R.styleable.BronxEmptyAttr_empty_message).toString())
            if (hasValue(R.styleable.BronxEmptyAttr_empty_description)) setEmptyDescription(getText(R.styleable.BronxEmptyAttr_empty_description).toString())
            if (hasValue(R.styleable.BronxEmptyAttr_empty_icon)) {
                // Falls back to ic_sad if the attribute holds no resource id.
                val icon = getResourceId(R.styleable.BronxEmptyAttr_empty_icon, R.drawable.ic_sad)
                val iconDrawable = ContextCompat.getDrawable(context, icon)
                val iconSize = this@BronxEmptyLayout.resources.getDimensionPixelSize(R.dimen.icon_width)
                // setCompoundDrawables uses the drawable's own bounds, so without a square
                // icon_width × icon_width box the icon would not show.
                iconDrawable?.setBounds(0, 0, iconSize, iconSize)
                tv_error_message.setCompoundDrawables(null, iconDrawable, null, null)
            }
            // Returns the TypedArray to the system pool, so it must come after every read above.
            recycle()
        }
    }

    // This overloads View.setVisibility(Int) rather than overriding it; an Int argument still
    // changes this layout itself.
    private fun setVisibility(visible: Boolean) {
        if (visible) {
            bronx_empty.visibility = View.VISIBLE
        } else {
            bronx_empty.visibility = View.GONE
        }
    }

    fun setEmptyMessage(text: String) {
        tv_error_message.text = text
    }

    fun setEmptyDescription(text: String) {
        tv_agreement.text = text
    }

    // Takes a drawable resource id and follows the same sizing path as the XML icon attribute. An
    // invalid id makes ContextCompat.getDrawable throw.
    fun setEmptyIcon(icon: Int) {
        val iconDrawable = ContextCompat.getDrawable(context, icon)
        val iconSize = resources.getDimensionPixelSize(R.dimen.icon_width)
        iconDrawable?.setBounds(0, 0, iconSize, iconSize)
        tv_error_message.setCompoundDrawables(null, iconDrawable, null, null)
    }
}
