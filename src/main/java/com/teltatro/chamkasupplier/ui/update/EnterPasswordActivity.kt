/*
 * Checks the user's current password with the server before a phone number or password change. The
 * launch data supplies the phone, the profile type and token details. A click validates the typed
 * password, checks the network and posts the phone and password with the decrypted stored token.
 * On a true status the profile type picks the next screen, NewPhoneActivity or
 * NewPasswordActivity, which receives the phone and token type.
 */
package com.teltatro.chamkasupplier.ui.update

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.util.extension.getData
import com.teltatro.chamkasupplier.util.extension.startActivity
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.sealed.ProfileType
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.validation.Validation
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.activity_enter_password.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class EnterPasswordActivity : BaseActivity() {
    /**
     * Filled from the launch data on each click and forwarded to the next screen.
     */
    private var phone: String = ""
    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = this.sec_toolbar
        supportActionBar(toolbar, getString(R.string.action_enter_pwd))

        btn_continue.setOnClickListener(onClickListener)
        edt_password.typeface = Typeface.DEFAULT
        val filterArray = arrayOfNulls<InputFilter>(1)
        // Caps input at 12 characters, so a 13th typed character is dropped.
        filterArray[0] = InputFilter.LengthFilter(12)
        edt_password.filters = filterArray
        edt_password.inputType = InputType.TYPE_CLASS_TEXT
        // Plain text input combined with a password transformation shows the characters masked.
        edt_password.transformationMethod = PasswordTransformationMethod()
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onCompleted() {
    }

    override fun setPresenter() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_enter_password
    }

    private val onClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The launch data must carry phone as a String, or the cast throws.
            phone = (getData()["phone"] as String )

            // Surrounding whitespace is removed before validation and sending, e.g. " abc123 " is
            // checked and sent as "abc123".
            val password: String = edt_password.text.trim().toString()
            // validate the given password
            val validation = Validation()
            validation.validateString(password, R.string.valid_no_password)
            validation.validatePassword(password, R.string.valid_password_length)
            // Both checks run before this; only the first recorded error is shown and nothing is
            // sent.
            if (!validation.isValid()) {
                onError(validation.listError[0].desc)
                return
            }

            // check internet availability
            if (!networkManager.isNetworkAvailable()) {
                onError(getString(R.string.error_no_internet))
                return
            }

            showIndicator()
            val postData = HashMap<String, String>()
            postData["phone"] = phone
            postData["password"] = password


            // create an instance of ApiService
            val accessToken = appManager.token
            // The stored token is decrypted with the key store before it is passed to
            // verifyPassword.
            val call =
                ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
                    .verifyPassword(
                        KeyStoreCryptography.decrypt(
                            this@EnterPasswordActivity,
                            accessToken
                        ), postData)
            call.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.code() == 200) {
                        // get status from the result
                        val status: Boolean = response.body()?.get("status")?.asBoolean ?: false
                        if (status) {
                            // profile_type is read as a Double and truncated to Int, e.g. 2.0
                            // becomes 2; a type matching neither branch starts no screen.
                            val profileType = (getData()["profile_type"] as Double).toInt()

                            if (profileType == ProfileType.PHONE.code) {
                                hideIndicator()
                                val bundle = HashMap<String, Any>()
                                bundle["phone"] = phone
                                bundle["token_type"] = (getData()["token_type"] as Double).toInt()
                                // Only the phone flow forwards from; the password flow below does
                                // not.
                                bundle["from"] = getData()["from"] as String
                                this@EnterPasswordActivity.startActivity(NewPhoneActivity::class.java, bundle, true)
                            }
                            else if (profileType == ProfileType.PASSWORD.code) {
                                hideIndicator()
                                val bundle = HashMap<String, Any>()
                                bundle["phone"] = phone
                                bundle["token_type"] = (getData()["token_type"] as Double).toInt()

                                this@EnterPasswordActivity.startActivity(NewPasswordActivity::class.java, bundle, true)
                            }
                        } else {
                            onError(getString(R.string.msg_wrong_pwd))
                        }
                    } else {
                        // Non-200 codes go to the base class's shared error handling.
                        onCallRequestError(response)
                    }
                    // Hides the indicator after every response branch, including after a new
                    // screen has been started.
                    hideIndicator()
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    Timber.e(t.localizedMessage)
                    // On a network failure or cancellation the error is only logged, and no
                    // message is shown to the user.
                    hideIndicator()
                }
            })
        }
    }

}
