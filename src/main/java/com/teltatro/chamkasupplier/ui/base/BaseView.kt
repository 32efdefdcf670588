/*
 * Lists what a screen offers its presenter: progress indicators, loading states, error messages as
 * a String or Int, success notices, completion and dialogs.
 */
package com.teltatro.chamkasupplier.ui.base

import com.teltatro.chamkasupplier.util.dialog.AppDialog

interface BaseView {

    fun showIndicator(listener: IndicatorListener? = null)

    fun hideIndicator()

    fun onError(message: String?)

    fun onError(message: Int)

    fun onSuccess(message: String, drawable: Int? = null)

    fun showLoading()

    fun hideLoading()

    fun onRequestCompleted()

    fun showDialog(title: String, msg: String): AppDialog.DialogBuilder
}
