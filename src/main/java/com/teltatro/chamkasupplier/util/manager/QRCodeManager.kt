/*
 * Turns a string into a square QR code bitmap of about 350 pixels using ZXing, with low error
 * correction and a 2-module quiet zone. Dark modules come out opaque black and light ones opaque
 * white. Any encoding failure is logged and the result is null.
 */
package com.teltatro.chamkasupplier.util.manager

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import timber.log.Timber
import java.util.Hashtable

object QRCodeManager {

    fun generateQrBitmap(encrypted: String): Bitmap? {
        var qrBitmap: Bitmap? = null
        try {
            val qrWidth = 350
            val qrHeight = 350

            val hashMap = Hashtable<EncodeHintType, Any>().apply {
                put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L)
                put(EncodeHintType.MARGIN, 2)
            }

            // ZXing scales the modules to fill the requested size, but returns a larger matrix
            // when the content needs more modules than fit.
            val bitMatrix = QRCodeWriter().encode(encrypted, BarcodeFormat.QR_CODE, qrWidth, qrHeight, hashMap)
            val w = bitMatrix.height
            val h = bitMatrix.height
            // Row-major layout, so pixel (x, y) sits at index y * w + x.
            val pixels = IntArray(w * h)
            val fciPixel = 0xff000000.toInt()
            val bciPixel = 0x00000000
            val whitePixel = 0xffffff

            for (y in 0 until h) {
                for (x in 0 until w) {
                    // A set module gives 0xff000000, opaque black. An unset module gives
                    // 0xff000000 or 0xffffff, which is 0xffffffff, opaque white.
                    pixels[y * w + x] = if (bitMatrix.get(x, y)) fciPixel or bciPixel else fciPixel or whitePixel
                }
            }

            // ARGB_8888 keeps the alpha byte. The stride w matches the row-major layout of pixels.
            qrBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                    .apply { setPixels(pixels, 0, w, 0, 0, w, h) }
        } catch (e: Exception) {
            // The failure is only logged, so qrBitmap stays null and null is returned.
            Timber.e(e.localizedMessage)
        }
        return qrBitmap
    }
}
