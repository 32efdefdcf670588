// Stand-in for frescoimageviewer: a full-screen dialog that pages through image URLs shown by Fresco.
package com.stfalcon.frescoimageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView

class ImageViewer private constructor(
    private val context: Context,
    private val images: List<String>,
    private val startPosition: Int
) {

    class Builder(private val context: Context, private val images: List<String>) {
        private var startPosition = 0

        fun setStartPosition(position: Int): Builder {
            startPosition = position
            return this
        }

        fun show(): ImageViewer {
            val viewer = ImageViewer(context, images, startPosition)
            viewer.show()
            return viewer
        }
    }

    private var dialog: Dialog? = null

    fun show() {
        val pager = ViewPager(context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // A plain drawee, so images cannot be pinch-zoomed as in the library's viewer.
                val image = SimpleDraweeView(container.context)
                image.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                image.setImageURI(images[position])
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
        pager.currentItem = startPosition
        dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(pager)
            show()
        }
    }
}
