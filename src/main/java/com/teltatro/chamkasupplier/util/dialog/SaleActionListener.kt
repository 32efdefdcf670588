package com.teltatro.chamkasupplier.util.dialog

/**
 * Receives the dialog's action, the reason text and the dialog itself, which the listener dismisses.
 */
interface SaleActionListener {
    fun onClick(action: Int, message: String, dialog: SaleReportActionDialog)
}
