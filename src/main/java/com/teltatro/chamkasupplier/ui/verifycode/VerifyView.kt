/*
 * Callbacks the verification presenter reports results through, on top of BaseView.
 */
package com.teltatro.chamkasupplier.ui.verifycode

import com.teltatro.chamkasupplier.ui.base.BaseView

interface VerifyView : BaseView {

    fun onLoginSuccess()

    fun onRegistered(phone: String, password: String)

    fun onVerifiedOTP()

    fun onRequestedOTP()

}
