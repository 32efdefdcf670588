package com.teltatro.chamkasupplier.util.manager

import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackBarManager {

    /**
     * Shows message for a short time on a snackbar whose background is color.
     */
    fun showShortSnackBar(view: View, message: String, color: Int) {
        val snackBar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        snackBar.view.setBackgroundColor(color)
        snackBar.show()
    }
}
