/*
 * Collects a phone number, checks it for content and network availability, picks an app
 * environment from the raw input, then sends a forgot-password request using a freshly generated
 * token. On a true status it opens VerifyActivity with the phone, the public token code and a
 * forgot_pwd origin. Otherwise it shows the server message or the error text.
 */
package com.teltatro.chamkasupplier.ui

import android.os.Bundle
import android.view.View

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.verifycode.VerifyActivity
import com.teltatro.chamkasupplier.util.extension.isValidPhone
import com.teltatro.chamkasupplier.util.extension.removeTestMode
import com.teltatro.chamkasupplier.util.extension.startActivity
import com.teltatro.chamkasupplier.util.extension.validatePhone
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.sealed.Token
import com.teltatro.chamkasupplier.util.validation.Validation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_forgot_password.*

class ForgotPasswordActivity : BaseActivity() {

    override fun setPresenter() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forgot_password
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        supportActionBar(sec_toolbar, getString(R.string.action_enter_phone))

        // Every submission goes through onClickListener, while the phone field also gets live
        // validation against isValidPhone.
        btn_continue.setOnClickListener(onClickListener)

        edt_phone.validatePhone({ s: String -> s.isValidPhone() }, "")

    }

    private val onClickListener = View.OnClickListener {
        var phone = edt_phone.text?.trim().toString()

        // Only a string check is made here, and if it fails the user sees the description of the
        // first collected error.
        var validation = Validation()
        validation.validateString(phone, R.string.valid_no_phone)

        if (!validation.isValid()) {
            onError(validation.listError.get(0).desc)
            return@OnClickListener
        }

        if (!networkManager.isNetworkAvailable()) {
            onError(getString(R.string.error_no_internet))
            return@OnClickListener
        }

        // The environment is derived from the phone as typed, so checkEnv must run before
        // removeTestMode changes the number that is sent to the server.
        val env = checkEnv(phone)
        appManager.appEnv = env
        phone = phone.removeTestMode()
        // The indicator stays up until a subscribe callback hides it, which happens on both the
        // success and error paths.
        showIndicator()

        var appEnv = appManager.appEnv!!

        // The service is built and called only when generateToken hands back a non-null token.
        generateToken(appEnv) { token ->

            if (token != null) {
                val service = ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
                val call = service.forgotPassword(token, phone)

                // The request runs on the io scheduler and its result is handled on the main
                // thread, where UI calls such as startActivity and onError are made.
                call.observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(Consumer {
                        // The message is read up front but shown only when status is false.
                        val message = it.get("message").asString
                        if (it.get("status").asBoolean) {
                            val data = HashMap<String, Any>();
                            data["phone"] = phone
                            data["token_type"] = Token.PUBLIC.code
                            data["from"] = "forgot_pwd"
                            startActivity(VerifyActivity::class.java, data, true);
                        } else {
                            onError(message)
                        }
                        hideIndicator()
                    }, Consumer {
                        onError(it.localizedMessage)
                        hideIndicator()
                    })

            }

        }

    }

    override fun onCompleted() {

    }

    override fun onBackPressed() {
        super.onBackPressed()
        hideSoftKeyboard()
    }

    override fun onNetworkChanged(isConnected: Boolean) {

    }

}
