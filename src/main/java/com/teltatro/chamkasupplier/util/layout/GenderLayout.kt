/*
 * Compound view that inflates a gender row into this LinearLayout and can place a sized icon
 * beside its text, chosen through XML attributes. Every constructor runs init first, so the row is
 * inflated before initStyle or setHint looks it up. Only the attribute constructors call
 * initStyle. The TextView is found by id on each use rather than stored.
 */
package com.teltatro.chamkasupplier.util.layout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.teltatro.chamkasupplier.R

class GenderLayout: LinearLayout {
    private lateinit var mContext: Context

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        init(context)
        initStyle(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : super(context, attrs, defStyleAttr){
        init(context)
        initStyle(attrs , defStyleAttr)
    }

    private fun init(context: Context) {
        mContext = context

        // With attachToRoot true, the inflated children become children of this view, so
        // findViewById on this layout reaches txt_gender.
        LayoutInflater.from(context).inflate(R.layout.gender_layout, this, true)
    }
    /**
     * Sets only the hint, so it shows while the text is empty; it can be called at any time after
     * construction.
     */
    fun setHint(strHint: String) {
        val txtGender = findViewById<TextView>(R.id.txt_gender)
        txtGender.hint = strHint
    }

    /**
     * Reads mContext and the inflated TextView, so it must run after init, as both attribute
     * constructors ensure.
     */
    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {


        val attrArray: TypedArray? = mContext.obtainStyledAttributes(
            attrs,
            R.styleable.GenderLayoutStyle,
            defStyleAttr,
            0
        )

        attrArray?.let {
            // The icon is applied only when a drawable or a height is set; a width alone does not
            // trigger it. Missing dimensions fall back to 20dp each.
            if (it.hasValue(R.styleable.GenderLayoutStyle_genderDrawable) || it.hasValue(R.styleable.GenderLayoutStyle_iconHeight)) {


                val drawabaleHight =
                    it.getDimension(R.styleable.GenderLayoutStyle_iconHeight, dpToPx(20f)).toInt()
                val drawableWidth =
                    it.getDimension(R.styleable.GenderLayoutStyle_iconWidth, dpToPx(20f)).toInt()

                val drawable = it.getDrawable(R.styleable.GenderLayoutStyle_genderDrawable);
                // setCompoundDrawables uses the drawable's own bounds, so they are set here to the
                // resolved pixel size. If no drawable was given, null is passed and the left slot
                // is cleared.
                drawable?.let {
                    drawable.setBounds(0,0,drawableWidth, drawabaleHight)
                }
                findViewById<TextView>(R.id.txt_gender).setCompoundDrawables(
                    drawable, null, null,null)
            }



            // Returns the TypedArray to the framework; it must not be read after this call.
            attrArray.recycle()
        }
    }

    /**
     * Scales by display density, e.g. 20dp at density 2.0 gives 40px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp,
            resources.displayMetrics
        )
    }

}
