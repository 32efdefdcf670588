/*
 * Runs the sign-in screen: it fetches the device location, lets the user switch the app language,
 * and sends the entered credentials to the login API. onCreated prepares the password field and
 * the language label, wires the click listeners, then starts the location lookup. Picking a
 * different language in the dialog sets a new Lingver locale and relaunches this activity in a
 * cleared task. A login click validates the input, derives the app environment from the phone
 * text, and calls the API off the main thread. On success it stores the user, the encrypted token
 * and the login flags in preferences and appManager, opens MainActivity and finishes this task's
 * other activities.
 */
package com.teltatro.chamkasupplier.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.request.UserLoginRequest
import com.teltatro.chamkasupplier.sync.WeatherSync
import com.teltatro.chamkasupplier.ui.adapter.RecyclerClickListener
import com.teltatro.chamkasupplier.ui.base.BaseLocationActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.util.AppCommon
import com.teltatro.chamkasupplier.util.dialog.PhoneService
import com.teltatro.chamkasupplier.util.dialog.PhoneServiceDialog
import com.teltatro.chamkasupplier.util.extension.loadDraw
import com.teltatro.chamkasupplier.util.extension.removeTestMode
import com.teltatro.chamkasupplier.util.extension.startActivity
import com.teltatro.chamkasupplier.util.lingver.Lingver
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.validation.Validation
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.onesignal.OneSignal
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_sign_in.*
import javax.inject.Inject

class SignInActivity : BaseLocationActivity() {

    /**
     * Counts null location results for requestLocation; onLocationUpdate resets it.
     */
    private var count = 0

    override fun setPresenter() {

    }

    override fun onCompleted() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_sign_in
    }

    override fun onNetworkChanged(isConnected: Boolean) {

    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // The field stays a plain text input type and is masked by PasswordTransformationMethod,
        // so the default typeface set here is kept.
        edt_password.typeface = Typeface.DEFAULT
        edt_password.inputType = InputType.TYPE_CLASS_TEXT
        edt_password.transformationMethod = PasswordTransformationMethod()

        // Only "km" shows the Khmer flag and label; any other language, including "en", falls
        // through to English.
        when (Lingver.getInstance().getLanguage()) {
            "km" -> {
                img_lang.loadDraw(R.drawable.ic_cambo_flag)
                tv_lang.text = getString(R.string.lbl_khmer)
            }
            else -> {
                img_lang.loadDraw(R.drawable.ic_english_flag)
                tv_lang.text = getString(R.string.lbl_english)
            }
        }

        btn_login.setOnClickListener(onClickListener)
        tv_forgot_password.setOnClickListener(onClickListener)
        select_lang.setOnClickListener(selectLangListener)
        requestLocation()
    }

    // Retries up to three times while no location is available, counted again on each update
    private fun requestLocation() {
        // If appLocationManager is null the callback never runs and nothing is stored. A found
        // location goes to appManager and is also saved through dataManager as LatLng JSON.
        appLocationManager?.getDeviceLocation { location ->
            if (location != null) {
                appManager.location = location
                val currentLocation = LatLng(location.latitude, location.longitude)

                dataManager.setLocation(Gson().toJson(currentLocation))
            } else {
                // Three null results in a row: count goes 1 (retry), 2 (retry), 3 (stop). A
                // successful result does not reset count; only onLocationUpdate does.
                count++
                if (count == 3)
                    return@getDeviceLocation

                requestLocation()
            }
        }
    }

    /**
     * Each location update starts a fresh round of up to three retries.
     */
    override fun onLocationUpdate() {
        count = 0
        requestLocation()
    }

    /**
     * Kept as a field so recyclerClickListener can dismiss the dialog that selectLangListener
     * opened.
     */
    private var dialog: PhoneServiceDialog? = null

    private val selectLangListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            // The "kh" and "en" codes are the values recyclerClickListener switches on, so they
            // must match there.
            val serviceList = ArrayList<PhoneService>()
            serviceList.add(PhoneService(R.drawable.ic_cambo_flag, "kh", getString(R.string.lbl_khmer)))
            serviceList.add(PhoneService(R.drawable.ic_english_flag, "en", getString(R.string.lbl_english)))

            dialog = PhoneServiceDialog.Builder()
                .setTitle(getString(R.string.pop_select_language))
                .setData(serviceList)
                .setListener(recyclerClickListener)
                .build()
            dialog!!.show(supportFragmentManager, "dialog")
        }
    }

    private val recyclerClickListener = object : RecyclerClickListener {
        override fun <T : Any?> onItemClicked(view: View, position: Int, item: T) {
            // The cast expects the dialog to pass PhoneService items; any other type throws
            // ClassCastException.
            val service = item as PhoneService
            when (service.name) {
                "kh" -> {
                    dialog?.dismiss()
                    // Picking the language already in use only dismisses the dialog. Otherwise the
                    // code "kh" becomes locale "km"/"KH", which onCreated checks. The NEW_TASK and
                    // CLEAR_TASK flags drop the current task, so the new instance builds its views
                    // under the new locale.
                    if (Lingver.getInstance().getLanguage() != "km") {
                        Lingver.getInstance().setLocale(this@SignInActivity, "km", "KH")
                        startActivity(
                            Intent(
                                this@SignInActivity,
                                SignInActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                }
                "en" -> {
                    dialog?.dismiss()
                    if (Lingver.getInstance().getLanguage() != "en") {
                        Lingver.getInstance().setLocale(this@SignInActivity, "en", "US")
                        startActivity(
                            Intent(
                                this@SignInActivity,
                                SignInActivity::class.java
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                    }
                }
            }
        }
    }

    private val onClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            when (v) {
                btn_login -> {
                    val request = UserLoginRequest()
                    // The username passes through removeTestMode, but checkEnv below reads the
                    // trimmed phone text before that step.
                    request.username = edt_phone.text?.trim().toString().removeTestMode()
                    request.password = edt_password.text?.trim().toString()
                    // player_id is set only when OneSignal invokes this callback.
                    OneSignal.idsAvailable { userId, registrationId ->
                        request.player_id = userId
                    }

                    // Validation collects every failure, but only the first is shown. With both
                    // fields empty, the username message appears.
                    val validation = Validation()
                    validation.validateString(request.username, R.string.valid_no_username)
                    validation.validateString(request.password, R.string.valid_no_password)

                    if (!validation.isValid()) {
                        onError(validation.listError[0].desc)
                        return
                    }

                    // The environment is stored in appManager before the network check, so it is
                    // updated even when the call is then refused for being offline.
                    val env = AppCommon.checkEnv(edt_phone.text?.trim().toString())
                    appManager.appEnv = env

                    if (!networkManager.isNetworkAvailable()) {
                        onError(getString(R.string.error_no_internet))
                        return
                    }

                    showIndicator()
                    // subscribeOn runs the request on the io scheduler. observeOn delivers both
                    // callbacks on the main thread, where they touch views and start activities.
                    ApiManager.bronxApiService(env, secureCrypto).supplierLogin(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response ->
                            if (response["status"].asBoolean) {
                                val user = convertJsonToUser(response["data"].asJsonObject)
                                // The token is kept only in its KeyStore-encrypted form, both in
                                // preferences and in appManager.
                                val token = KeyStoreCryptography.encrypt(this@SignInActivity, response["token"].asString)

                                // A primId above 0 updates the existing local row. A null, zero or
                                // negative primId inserts a new one.
                                if (user.primId != null && user.primId!! > 0)
                                    userRepo.update(user)
                                else
                                    userRepo.insert(user)

                                hideIndicator()

                                val intent = Intent(this@SignInActivity, MainActivity::class.java)
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                startActivity(intent)

                                PrefManager.set(PrefManager.instance(this@SignInActivity), "token", token)
                                PrefManager.set(PrefManager.instance(this@SignInActivity), "usr_id", user.id)
                                // SplashActivity reads this code back on the next launch through
                                // AppEnv.getAppEnv.
                                PrefManager.set(PrefManager.instance(this@SignInActivity), "app_env", appManager.appEnv!!.code)
                                PrefManager.set(PrefManager.instance(this@SignInActivity), "usr_logged", true)
                                appManager.userId = user.id
                                appManager.isLogged = true
                                appManager.token = token
                                // finishAffinity closes this activity and those below it in the
                                // task, leaving MainActivity.
                                finishAffinity()
                            } else {
                                onError(response["message"].asString)
                            }

                            hideIndicator()
                        }, { error ->
                            hideIndicator()
                            // Any failure, network or server, shows the same generic login error.
                            // The server's "message" is used only when status is false.
                            onError(getString(R.string.error_login))
                        })
                }
                tv_forgot_password -> {
                    startActivity(
                        ForgotPasswordActivity::
                        class.java, false
                    )
                }
            }
        }
    }

    @Inject
    lateinit var weatherSync: WeatherSync
}
