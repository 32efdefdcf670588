/*
 * Product picture card that inflates its layout into this ConstraintLayout and clips the image to
 * its outline. It reads the same IdentityAttr attributes and child ids as the identity card, so
 * one attribute set serves both views. Every constructor runs init first, storing the root view.
 * initStyle and hideHintLayout then look up children from that root.
 */
package com.teltatro.chamkasupplier.util.layout

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltatro.chamkasupplier.R

class ProductPictureLayout : ConstraintLayout {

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

        // attachToRoot true makes the returned view this layout, so its children are searched
        // directly.
        view = LayoutInflater.from(context).inflate(R.layout.product_picture_layout, this, true)

        // Clipping follows the image's outline, usually from a shaped background, so the picture
        // takes that shape.
        view.findViewById<ImageView>(R.id.img_identity).clipToOutline = true


    }

    private fun initStyle(attrs: AttributeSet?, defStyleAttr: Int) {


        val attrArray: TypedArray? = mContext.obtainStyledAttributes(
            attrs,
            R.styleable.IdentityAttr,
            defStyleAttr,
            0
        )

        // Each attribute is applied only if present, so the layout's own defaults stand otherwise.
        attrArray?.let {
            if (it.hasValue(R.styleable.IdentityAttr_hide_identity_layout)){
                val isHide =
                    it.getBoolean(R.styleable.IdentityAttr_hide_identity_layout, false)
                hideHintLayout(isHide)
            }
            if (it.hasValue(R.styleable.IdentityAttr_title_hint)){
                val hintTitle =
                    it.getString(R.styleable.IdentityAttr_title_hint)
                // The hint title is replaced only when title_hint was declared in XML.
                view.findViewById<TextView>(R.id.tv_hint_head_title).text = hintTitle
            }
            attrArray.recycle()
        }

    }

    /**
     * GONE removes the hint section from layout, not just from view, so constrained siblings
     * reflow.
     */
    private fun hideHintLayout(hide : Boolean){
        if (hide) {
            view.findViewById<ConstraintLayout>(R.id.layout_hint).visibility = View.GONE
        } else {
            view.findViewById<ConstraintLayout>(R.id.layout_hint).visibility = View.VISIBLE
        }
    }
}
