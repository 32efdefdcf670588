/*
 * Lets the user choose a new password, confirm it and send it to the remote service. onCreated
 * sets up two masked fields capped at 12 characters and attaches the save listener. The listener
 * builds a request map from getData() values and the typed text, validates it, checks the network,
 * then picks an API call by token type. A public token is read from preferences and sent to
 * updatePassword; a private token is decrypted from appManager and sent to updateSupplier, which
 * also saves the returned user locally.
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
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.Token
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.validation.Validation
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_new_password.*
import timber.log.Timber

class NewPasswordActivity : BaseActivity() {

    override fun getLayoutId(): Int
        = R.layout.activity_new_password

    override fun setPresenter() {
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbar = findViewById<Toolbar>(R.id.sec_toolbar)
        supportActionBar(toolbar, getString(R.string.action_new_pwd))

        edt_note.typeface = Typeface.DEFAULT
        // Assigning this one-element array replaces any filters the field already had, so
        // LengthFilter(12) is its only filter and input past 12 characters is cut off.
        val filterTable = arrayOfNulls<InputFilter>(1)
        filterTable[0] = InputFilter.LengthFilter(12)
        edt_note.filters = filterTable
        edt_note.inputType = InputType.TYPE_CLASS_TEXT
        // The transformation is set after inputType because setting inputType can reset the
        // transformation method, which would leave the text unmasked.
        edt_note.transformationMethod = PasswordTransformationMethod()

        edt_conf_password.typeface = Typeface.DEFAULT
        val filter = arrayOfNulls<InputFilter>(1)
        filter[0] = InputFilter.LengthFilter(12)
        edt_conf_password.filters = filter
        edt_conf_password.inputType = InputType.TYPE_CLASS_TEXT
        edt_conf_password.transformationMethod = PasswordTransformationMethod()

        btn_save.setOnClickListener(onClickListener)
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onCompleted() {
    }

    private val onClickListener = View.OnClickListener {
        val params = HashMap<String, String>()
        // The cast throws if "phone" is missing or not a String.
        params["phone"] = getData()["phone"] as String
        params["password"] =  edt_note.text.toString().trim()
        params["conf_password"] =  edt_conf_password.text.toString().trim()
        // token_type arrives as a Double, so 2.0 becomes "2" here before it is compared with the
        // Token codes.
        params["token_type"] = (getData()["token_type"] as Double).toInt().toString()

        val validation = Validation()
        // Each check adds to the validator's error list rather than stopping, so one tap can
        // collect several errors.
        validation.validateString(params["password"], R.string.valid_no_password)
        validation.validatePassword(params["password"], R.string.valid_password_length)
        validation.validateString(params["conf_password"], R.string.valid_no_con_password)
        // The !! cannot fail here, because both keys were just put into the map.
        validation.validateConfirmPassword(params["password"]!!, params["conf_password"]!!, R.string.valid_no_con_pwd_not_match)

        if (!validation.isValid()) {
            // Only the first collected error is shown, which follows the order of the checks
            // above.
            onError(validation.listError[0].desc)
        } else if (!networkManager.isNetworkAvailable()) {
            onError(getString(R.string.error_no_internet))
        } else {
            // Every branch below hides the indicator again, whether through a callback or
            // directly.
            this.showIndicator()
            // Public tokens come from preferences, private ones are stored encrypted
            when (params["token_type"]!!.toInt()) {
                Token.PUBLIC.code -> {
                    // If "pub_token" was never stored, token!! on the call below throws.
                    val token = PrefManager.instance(this).getString("pub_token", null)
                    val bronxApiService = ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
                    // subscribeOn runs the request on the io scheduler, and observeOn delivers the
                    // result on the main thread so UI calls in the callbacks are allowed.
                    bronxApiService.updatePassword(token!!, params)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe ({ jsonObject ->
                                val status = jsonObject.get("status").asBoolean
                                // If "message" is absent, asString throws; RxJava passes that to
                                // the error lambda, which logs it and hides the indicator.
                                val message = jsonObject.get("message").asString
                                if (status) {
                                    this.hideIndicator()
                                    this.onSuccess(this.getString(R.string.msg_data_update), R.drawable.ic_check_48dp)
                                    finish()
                                } else {
                                    this.onError(message)
                                }
                                this.hideIndicator()
                            }, { throwable ->
                                Timber.e(throwable.localizedMessage)
                                this.hideIndicator()
                            })
                }
                Token.PRIVATE.code -> {
                    val token = appManager.token
                    token?.let {
                        val bronxApiService = ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
                        // The stored token is encrypted and is decrypted with the Android keystore
                        // only for this request.
                        bronxApiService.updateSupplier(KeyStoreCryptography.decrypt(this, it), params)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe ({ jsonObject ->
                                    if (jsonObject.get("status").asBoolean) {
                                        // The server's user data is saved to userRepo before
                                        // finishing. When status is false, nothing is shown and
                                        // only the indicator is hidden.
                                        jsonObject.get("data").asJsonObject?.let { json ->
                                            userRepo.update(convertJsonToUser(json))
                                            this.hideIndicator()
                                            this.onSuccess(this.getString(R.string.msg_data_update), R.drawable.ic_check_48dp)
                                            finish()
                                        }
                                    }
                                    this.hideIndicator()
                                }, {throwable ->
                                    Timber.e(throwable.localizedMessage)
                                    this.hideIndicator()
                                })
                        // Returning here skips the "Invalid Token" error meant for a null token.
                        return@OnClickListener
                    }
                    this.onError("Invalid Token")
                    this.hideIndicator()
                }
                else -> {
                    // Reached for any token_type that matches neither Token code.
                    this.onError("Invalid Token")
                    this.hideIndicator()
                }
            }
        }
    }
}
