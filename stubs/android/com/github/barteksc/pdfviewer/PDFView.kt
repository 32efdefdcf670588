// Stand-in for android-pdf-viewer: shows a PDF file's pages, rendered by android.graphics.pdf.PdfRenderer, in a scrolling column.
package com.github.barteksc.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import java.io.File

class PDFView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private var renderer: PdfRenderer? = null

    init {
        addView(pages)
    }

    /** Opens the file; throws when it is missing or not a PDF. */
    fun fromFile(file: File): PDFView {
        renderer?.close()
        renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        return this
    }

    /** Renders every page of the opened file at the screen's width. */
    fun show() {
        val pdf = renderer ?: return
        pages.removeAllViews()
        val width = resources.displayMetrics.widthPixels
        for (i in 0 until pdf.pageCount) {
            val page = pdf.openPage(i)
            try {
                val bitmap = Bitmap.createBitmap(width, maxOf(1, width * page.height / page.width), Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                pages.addView(ImageView(context).apply {
                    adjustViewBounds = true
                    setImageBitmap(bitmap)
                })
            } finally {
                page.close()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        renderer?.close()
        renderer = null
    }
}
