/*
 * Callback handing all picked content Uris to the implementer in one list.
 */
package com.teltatro.chamkasupplier.ui.base

import android.net.Uri

interface MultipleTedBottomListener {

    fun onPicked( uriList: List<Uri>)
}
