package com.teltatro.chamkasupplier.util.manager.network

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.dialog.BaseDialogFragment

/**
 * "No internet" notice shown by NetworkManager.showNotification until hideNotification removes it.
 */
class NetworkAlertDialog : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_network_alert
}
