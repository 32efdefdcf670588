/*
 * Labeled input compound view that inflates a title TextView and an EditText into this
 * ConstraintLayout. XML attributes then set the title text, title and input colors, the input's
 * minimum width, and an enabled, bordered input style. Every constructor runs init first, storing
 * the context and root that initStyle relies on. Each attribute is applied only when it is
 * present, so the inflated layout's values stand otherwise.
 */
package com.teltatro.chamkasupplier.util.layout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltatro.chamkasupplier.R

class ViewEditInput : ConstraintLayout {
    private lateinit var mContext: Context
    private lateinit var view: View

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        initStyle(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr) {
        init(context)
        initStyle(attrs, defStyleAttr)
    }

    private fun init(context: Context) {
        mContext = context

        // attachToRoot true makes the returned view this layout, so children are found directly on
        // it.
        view = LayoutInflater.from(context).inflate(R.layout.edit_input, this, true)

    }

    /**
     * Called only from the attribute constructors, after init, since it reads mContext and view.
     */
    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {

        val attrArray: TypedArray? = mContext.obtainStyledAttributes(
            attrs,
            R.styleable.BronxViewEditInput,
            defStyleAttr,
            0
        )

        attrArray?.let {
            if (it.hasValue(R.styleable.BronxViewEditInput_inputFeature_title)) {
                val title =
                    it.getString(R.styleable.BronxViewEditInput_inputFeature_title)

                view.findViewById<TextView>(R.id.tv_title).text = title

            }

            if (it.hasValue(R.styleable.BronxViewEditInput_inputFeature_title_color)) {
                val titleColor =
                    it.getString(R.styleable.BronxViewEditInput_inputFeature_title_color)

            }
            // The 0 fallback would be a fully transparent color; the hasValue check means a color
            // is set only when the attribute was declared.
            if (it.hasValue(R.styleable.BronxViewEditInput_setTitleColorStyle)) {
                val titleColor =
                    it.getColor(R.styleable.BronxViewEditInput_setTitleColorStyle , 0)
                view.findViewById<TextView>(R.id.tv_title).setTextColor(titleColor)
            }
            if (it.hasValue(R.styleable.BronxViewEditInput_setEditTextColorStyle)) {
                val editTextColor =
                    it.getColor(R.styleable.BronxViewEditInput_setEditTextColorStyle , 0)
                view.findViewById<EditText>(R.id.edt_input).setTextColor(editTextColor)
            }
            // getDimension returns pixels already scaled for density, e.g. 80dp at density 2.0
            // gives a 160px minimum width; the 100dp fallback applies only if the value cannot be
            // read.
            if (it.hasValue(R.styleable.BronxViewEditInput_setEditInputMinWidth)) {
                val editInputMinWidth =
                    it.getDimension(R.styleable.BronxViewEditInput_setEditInputMinWidth , dpToPx(100f)).toInt()
                view.findViewById<EditText>(R.id.edt_input).minWidth = editInputMinWidth
                setMin(editInputMinWidth)
            }
            // Both checks must pass: the flag must be declared and true. A false value leaves the
            // input as the layout inflated it.
            if (it.hasValue(R.styleable.BronxViewEditInput_setInputCountView) && it.getBoolean(R.styleable.BronxViewEditInput_setInputCountView,false)) {
                view.findViewById<EditText>(R.id.edt_input).apply {
                    // Enables editing and replaces the background with the
                    // bg_radius_border_color_primary drawable.
                    isEnabled = true
                    background = mContext.resources.getDrawable(R.drawable.bg_radius_border_color_primary)
                }
            }



            // Returns the TypedArray to the framework; it must not be read after this call.
            attrArray.recycle()
        }
    }

    /**
     * Scales by display density, e.g. 100dp at density 3.0 gives 300px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            resources.displayMetrics
        )
    }

    /**
     * Takes a value in pixels and replaces any minimum width the layout set on the EditText.
     */
    private fun setMin(minWidth : Int) {

        view.findViewById<EditText>(R.id.edt_input).apply {
            this.minWidth = minWidth
        }
    }

}
