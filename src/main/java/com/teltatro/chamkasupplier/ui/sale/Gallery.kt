package com.teltatro.chamkasupplier.ui.sale

import android.net.Uri

/**
 * A product photo: a local one has uri and path, one already on the server has key and url.
 */
class Gallery {
    var uri: Uri? = null
    var path: String? = null
    var url: String? = null
    var key: String? = null
}
