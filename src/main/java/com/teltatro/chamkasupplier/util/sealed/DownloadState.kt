/*
 * Download progress codes, with -1 marking that nothing was downloaded.
 */
package com.teltatro.chamkasupplier.util.sealed

enum class DownloadState(val code: Int) {
    NO_DOWNLOAD(-1),
    DOWNLOADING(1),
    DOWNLOADED(2)
}
