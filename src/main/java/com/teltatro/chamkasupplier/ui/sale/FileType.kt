package com.teltatro.chamkasupplier.ui.sale

/**
 * Kinds of file the product screens upload, each with the extension its file is saved under
 * (AppCommon.compress writes JPEG).
 */
enum class FileType(val extension: String) {
    IMAGE(".jpg")
}
