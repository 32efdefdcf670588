/*
 * Shows a PDF from the app cache, taking both the file name and the toolbar title from the
 * activity's launch data.
 */
package com.teltatro.chamkasupplier.ui

import android.os.Bundle

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.util.extension.getData

import java.io.File

import kotlinx.android.synthetic.main.activity_pdf_viewer.*

class PdfViewerActivity : BaseActivity() {

    override fun setPresenter() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pdf_viewer
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // Both keys must be present as strings, because a missing one fails the cast before the
        // try block is reached.
        val pdf = getData()["file"] as String
        val title = getData()["title"] as String
        supportActionBar(sec_toolbar, title, false)

        try {
            // The file is resolved under the document folder of cacheDir, and any exception from
            // loading or showing it becomes a cannot-view message.
            pdfView.fromFile(File(cacheDir, "document" + File.separator + pdf))
            pdfView.show()
        } catch (ex: Exception) {
            onError(getString(R.string.msg_cannot_view))
        }

    }

    override fun onCompleted() {

    }

    override fun onNetworkChanged(isConnected: Boolean) {

    }

}
