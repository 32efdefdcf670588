/*
 * Callback handing one picked content Uri to the implementer per call.
 */
package com.teltatro.chamkasupplier.ui.base

import android.net.Uri

interface TedBottomListener {

    fun onPicked( uri: Uri)
}
