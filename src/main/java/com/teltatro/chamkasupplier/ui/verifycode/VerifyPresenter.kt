/*
 * Contract the verification screen calls: check a code for a flow, request a new code for sign-up
 * or a new phone, then register, log in or update the phone.
 */
package com.teltatro.chamkasupplier.ui.verifycode

import com.teltatro.chamkasupplier.data.network.request.FarmerLoginRequest
import com.teltatro.chamkasupplier.data.network.request.RegisterRequest
import com.teltatro.chamkasupplier.ui.base.BasePresenter

interface VerifyPresenter : BasePresenter<VerifyView> {
    fun verifyPin(from: String, tokenType: Int, phone: String, code: String)
    fun requestNewOTPSignUp(phone: String)
    fun requestNewOTPNewPhone(phone: String)
    fun register(request: RegisterRequest)
    fun login(request: FarmerLoginRequest)
    fun updatePhone(param: HashMap<String, String>)
}
