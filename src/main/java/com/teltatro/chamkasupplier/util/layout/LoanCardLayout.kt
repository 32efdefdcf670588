/*
 * Compound view that inflates a fixed loan card layout into this ConstraintLayout and adds no
 * behavior of its own. Its three constructors let it be built in code or from XML. The two
 * attribute constructors also call initStyle, which reads no attributes, so XML styling has no
 * effect here.
 */
package com.teltatro.chamkasupplier.util.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltatro.chamkasupplier.R

class LoanCardLayout : ConstraintLayout {

    private lateinit var mContext: Context
    private lateinit var view: View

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

        // With attachToRoot true, inflate returns this layout, so view refers to this same view.
        view = LayoutInflater.from(context).inflate(R.layout.laon_card_layout, this, true)


    }

    /**
     * Has an empty body, so any XML attributes passed to this view are ignored.
     */
    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {
    }
}
