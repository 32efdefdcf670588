/*
 * Shows a QR code under a toolbar titled "QR Code", generated from the unique_id string passed in
 * the launch data.
 */
package com.teltatro.chamkasupplier.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.util.extension.getData
import com.teltatro.chamkasupplier.util.manager.QRCodeManager

class ViewQRActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_view_qr
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.sec_toolbar)
        supportActionBar(toolbar, "QR Code", false)
        val data = getData()
        // The cast throws if unique_id is missing or is not a String.
        val uniqueId = data["unique_id"] as String
        // When the generator returns null, the let block is skipped and no bitmap is set on the
        // image view.
        QRCodeManager.generateQrBitmap(uniqueId)?.let { findViewById<ImageView>(R.id.img_qr).setImageBitmap(it) }
    }

    override fun setPresenter() {
    }

    override fun onCompleted() {
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }
}
