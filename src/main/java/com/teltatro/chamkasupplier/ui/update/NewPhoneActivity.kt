/*
 * Screen where the user enters a new phone number before verifying it by code. On a button tap,
 * the typed number is trimmed and passed through removeTestMode, then checked by Validation. If
 * there is no network, the tap stops with an error. Otherwise checkSupplierByPhone runs with the
 * private token and the number. A true status opens VerifyActivity with the phone plus the
 * token_type and from values this screen itself received. A false status shows the response
 * message instead.
 */
package com.teltatro.chamkasupplier.ui.update

import android.os.Bundle
import android.view.View
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.verifycode.VerifyActivity
import com.teltatro.chamkasupplier.util.extension.getData
import com.teltatro.chamkasupplier.util.extension.isValidPhone
import com.teltatro.chamkasupplier.util.extension.removeTestMode
import com.teltatro.chamkasupplier.util.extension.startActivity
import com.teltatro.chamkasupplier.util.extension.validatePhone
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.validation.Validation
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_new_phone.*

class NewPhoneActivity : BaseActivity() {

    private val clickListener = View.OnClickListener {
        var phone = edt_phone.text?.trim().toString()
        phone = phone.removeTestMode()

        val validation = Validation()
        validation.validateString(phone, R.string.valid_no_phone)
        if (!validation.isValid()) {
            // Only the first validation error is shown, and the request is not sent.
            onError(validation.listError[0].desc)
            return@OnClickListener
        }
        if (!networkManager.isNetworkAvailable()) {
            onError(getString(R.string.error_no_internet))
            return@OnClickListener
        }
        // The indicator shown here is hidden on both the success and the error path of the
        // subscription below.
        showIndicator()
        // The call subscribes on the io scheduler and observes on the main thread, so the
        // callbacks below can safely touch views and start activities.
        ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
            .checkSupplierByPhone(
                getPrivateToken(),
                phone
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response: JsonObject ->
                    val responseMessage = response["message"].asString
                    if (response["status"].asBoolean) {
                        val map = hashMapOf<String, Any>()
                        map["phone"] = phone
                        // token_type is cast to Double and passed on as is, because VerifyActivity
                        // reads it back with the same cast before calling toInt.
                        map["token_type"] = getData()["token_type"] as Double
                        map["from"] = getData()["from"] as String
                        hideIndicator()
                        startActivity(VerifyActivity::class.java, map, true)
                    } else {
                        onError(responseMessage)
                    }
                    hideIndicator()
                }) { error ->
                onError(error.localizedMessage)
                hideIndicator()
            }
    }

    // No presenter is attached; this screen makes its network call directly in the click listener.
    override fun setPresenter() {}

    override fun onCreated(savedInstanceState: Bundle?) {
        supportActionBar(sec_toolbar, getString(R.string.action_new_phone))

        btn_continue.setOnClickListener(clickListener)

        // The field is checked with isValidPhone and an empty message string; what validatePhone
        // does with them is defined in the extension.
        edt_phone.validatePhone({
            it.isValidPhone()
        }, "")
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onCompleted() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_phone
    }
}
