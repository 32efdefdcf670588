/*
 * Runs the OTP verification screen's server calls: asking for a new OTP, checking an entered code,
 * and updating the supplier's phone, with each outcome reported to a VerifyView. Most methods
 * first check the network, show the indicator and pick a token. The token is either the stored
 * private token decrypted through KeyStoreCryptography, or a public token from generateToken.
 * Requests run on the io scheduler, and their JSON "status" and "message" fields are read on the
 * main thread to choose the view callback. A PUBLIC verifyPin stores the public token that a later
 * requestNewOTPSignUp depends on.
 */
package com.teltatro.chamkasupplier.ui.verifycode

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.request.FarmerLoginRequest
import com.teltatro.chamkasupplier.data.network.request.RegisterRequest
import com.teltatro.chamkasupplier.ui.base.BasePresenterImpl
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.Token
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.validation.Validation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class VerifyPresenterImpl : BasePresenterImpl<VerifyView>(), VerifyPresenter {

    /**
     * Asks the server for a new OTP for a changed phone, authorised by the decrypted private
     * token. The same phone value is passed as both the second and third arguments.
     */
    override fun requestNewOTPNewPhone(phone: String) {

        if (!networkManager.isNetworkAvailable()) {
            view?.onError(appContext.getString(R.string.error_no_internet))
            return
        }

        // The try only covers the synchronous setup. A null decrypted token throws at !!, and the
        // catch hides the indicator and shows an error.
        try {
            view?.showIndicator()
            val apiService = ApiManager.bronxApiService(env, secureCrypto)
            val decryptedToken = KeyStoreCryptography.decrypt(appContext, appManager.token)
            // subscribeOn puts the network call on the io scheduler, and observeOn delivers the
            // result to the main thread, so the view callbacks run on the UI thread.
            apiService.requestNewOTP(decryptedToken!!, phone, phone)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // A true status calls onRequestedOTP, and a false status shows the
                        // server's message. A transport failure in the error branch is only logged
                        // and hides the indicator, so no error text reaches the user.
                        val status = it.get("status").asBoolean
                        val msg = it.get("message").asString
                        if (status) {
                            view?.onRequestedOTP()
                        } else {
                            view?.onError(msg)
                        }
                        view?.hideIndicator()
                    }, {
                        Timber.e(it.localizedMessage)
                        view?.hideIndicator()
                    })
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            view?.hideIndicator()
            view?.onError("Invalid token")
        }

    }

    /**
     * Requests an OTP during sign-up with the saved public token instead of the private one. It
     * passes an empty string as the third argument, where requestNewOTPNewPhone repeats the phone.
     */
    override fun requestNewOTPSignUp(phone: String) {

        if (!networkManager.isNetworkAvailable()) {
            view?.onError(appContext.getString(R.string.error_no_internet))
            return
        }

        // This reads the public token that verifyPin's PUBLIC path stores under "pub_token". If
        // nothing has been stored yet, no request is sent.
        val pref = PrefManager.instance(appContext)
        val tokenKey = "pub_token"
        val token = pref.getString(tokenKey, null)
        if (token == null) {
            view?.onError("Invalid Token")
            return
        }

        view?.showIndicator()

        val apiService = ApiManager.bronxApiService(env, secureCrypto)
        apiService.requestNewOTP(token, phone, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val status = it.get("status").asBoolean
                    val msg = it.get("message").asString
                    if (status) {
                        view?.onRequestedOTP()
                    } else {
                        view?.onError(msg)
                    }
                    view?.hideIndicator()
                }, {
                    Timber.e(it.localizedMessage)
                    view?.hideIndicator()
                })

    }

    override fun login(request: FarmerLoginRequest) {}

    override fun register(request: RegisterRequest) {}

    /**
     * Sends the given fields to updateSupplier. Checks run in order: validation of param["phone"],
     * then the network, then the stored token. A phone that fails validation is therefore reported
     * even when the device is offline.
     */
    override fun updatePhone(param: HashMap<String, String>) {

        val valid = Validation()
        valid.validateString(param["phone"], R.string.valid_no_phone)

        if (!valid.isValid()) {
            // Only the first collected validation error is shown.
            view?.onError(valid.listError[0].desc)
            return
        }

        if (!networkManager.isNetworkAvailable()) {
            view?.onError(appContext.getString(R.string.error_no_internet))
            return
        }

        val token = appManager.token
        if (token != null) {
            view?.showIndicator()
            val apiService = ApiManager.bronxApiService(env, secureCrypto)
            // The indicator is already showing at this point, so a failed decryption must hide it
            // again before returning.
            val decryptedToken = KeyStoreCryptography.decrypt(appContext, token)
            if (decryptedToken == null) {
                view?.onError("Invalid token")
                view?.hideIndicator()
                return
            }
            apiService.updateSupplier(decryptedToken, param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // The indicator is hidden whether or not status is true. The user is
                        // updated only when status is true and "data" is present; a false status
                        // shows the server's message.
                        val status = it.get("status").asBoolean
                        if (status) {
                            val data = it.get("data").asJsonObject
                            if (data != null) {
                                // The server's copy of the supplier is converted and saved through
                                // userRepo before the view is told the update succeeded.
                                val user = convertJsonToUser(data)
                                userRepo.update(user)
                                view?.onSuccess(appContext.getString(R.string.msg_data_update), R.drawable.ic_check_48dp)
                                view?.onRequestCompleted()
                            }
                        } else {
                            view?.onError(it.get("message").asString)
                        }
                        view?.hideIndicator()
                    }, {
                        Timber.e(it.localizedMessage)
                        view?.hideIndicator()
                    })
        } else {
            view?.onError("Invalid Token")
        }
    }

    /**
     * Verifies the entered code. tokenType is compared with Token.PRIVATE.code and
     * Token.PUBLIC.code to choose both the token source and the endpoint: verifyFarmerOTP for
     * private, verifyOTP for public.
     */
    override fun verifyPin(from: String, tokenType: Int, phone: String, code: String) {

        if (!networkManager.isNetworkAvailable()) {
            view?.onError(appContext.getString(R.string.error_no_internet))
            return
        }

        val param = hashMapOf(
                "phone" to phone,
                "verification_codes" to code
        )

        // For a phone change, the same number is sent again as new_phone. A phone value P
        // therefore gives phone=P, verification_codes=code and new_phone=P.
        if (from == "change_phone") param["new_phone"] = phone

        view?.showIndicator()

        if (tokenType == Token.PRIVATE.code) {
            // appManager.token is passed to decrypt without a null check here, unlike in
            // updatePhone, which checks it first.
            val decryptedToken = KeyStoreCryptography.decrypt(appContext, appManager.token)
            if (decryptedToken != null) {
                val apiService = ApiManager.bronxApiService(env, secureCrypto)
                apiService.verifyFarmerOTP(decryptedToken, param)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            val msg = it.get("message").asString
                            val status = it.get("status").asBoolean
                            if (status) {
                                view?.onVerifiedOTP()
                            } else {
                                view?.onError(msg)
                            }
                            view?.hideIndicator()
                        }, {
                            // Unlike the OTP request methods, a transport failure here is shown to
                            // the user through onError.
                            view?.onError(it.localizedMessage)
                            view?.hideIndicator()
                        })
            } else {
                view?.onError("Invalid token")
                view?.hideIndicator()
            }
        } else if (tokenType == Token.PUBLIC.code) {
            // generateToken hands its callback a token string, or null on failure. The token is
            // written to preferences under "pub_token" before verifying, which lets
            // requestNewOTPSignUp resend a code with it later.
            generateToken(env) {
                if (it == null) {
                    view?.onError("Invalid Token")
                    view?.hideIndicator()
                } else {
                    val pref = PrefManager.instance(appContext)
                    val tokenKey = "pub_token"
                    PrefManager.set(pref, tokenKey, it)
                    doVerify(it, param)
                }
            }
        }

    }

    /**
     * Posts the phone and code to verifyOTP with the public token. A true status calls
     * onVerifiedOTP. A false status hides the indicator and shows the server's message, and a
     * transport error shows its localized message.
     */
    private fun doVerify(token: String, params: HashMap<String, String>) {
        val apiService = ApiManager.bronxApiService(env, secureCrypto)
        apiService.verifyOTP(token, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // "message" is read before "status", so both fields are expected in every
                    // successful response body.
                    val msg = it.get("message").asString
                    val status = it.get("status").asBoolean
                    if (status) {
                        view?.onVerifiedOTP()
                    } else {
                        view?.hideIndicator()
                        view?.onError(msg)
                    }
                }, {
                    view?.onError(it.localizedMessage)
                    view?.hideIndicator()
                })
    }


}
