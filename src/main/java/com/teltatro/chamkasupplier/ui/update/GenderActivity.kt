/*
 * Lets the user change their stored gender. The current value comes in the launch data and
 * pre-selects the matching radio button. Checking a button replaces the tracked value with a
 * GenderType code. Saving checks the network, rejects an empty value, maps full words to single
 * letters and returns early when the value is unchanged. Otherwise it sends the update, saves the
 * returned user and closes the screen.
 */
package com.teltatro.chamkasupplier.ui.update

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.base.IndicatorListener
import com.teltatro.chamkasupplier.util.extension.getData
import com.teltatro.chamkasupplier.util.layout.GenderLayout
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import com.teltatro.chamkasupplier.util.sealed.GenderType
import com.teltatro.chamkasupplier.util.validation.Validation
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class GenderActivity : BaseActivity() {

    /**
     * Starts as the launch value, keeping its original spelling, until a radio button is checked;
     * it is normalized in place on save.
     */
    lateinit var gender: String
    /**
     * Compared with the normalized gender on save, so an unchanged launch value of "m" makes the
     * tap do nothing.
     */
    lateinit var originalGender: String

    override fun getLayoutId(): Int
        = R.layout.activity_gender

    override fun setPresenter() {

    }

    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = findViewById(R.id.sec_toolbar)
        supportActionBar(toolbar, getString(R.string.action_new_gender))
        gender = getData().get("gender") as String
        originalGender = getData().get("gender") as String

        // Only these eight spellings pre-select a button, with child 0 as male and child 1 as
        // female; any other value leaves both unchecked.
        when (gender) {
            "m", "M", "male", "Male" -> {
                findViewById<GenderLayout>(R.id.gender_layout).findViewById<RadioGroup>(R.id.rdGroupGender)
                        .getChildAt(0).let { (it as RadioButton).isChecked = true }
            }
            "f", "F", "female", "Female" -> {
                findViewById<GenderLayout>(R.id.gender_layout).findViewById<RadioGroup>(R.id.rdGroupGender)
                        .getChildAt(1).let { (it as RadioButton).isChecked = true }
            }
        }

        // The listener is attached after pre-selection, so the check above does not overwrite
        // gender with a GenderType code.
        findViewById<GenderLayout>(R.id.gender_layout).findViewById<RadioGroup>(R.id.rdGroupGender)
                .setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.radioMale -> gender = GenderType.MALE.code
                R.id.radioFemale -> gender = GenderType.FEMALE.code
            }
        }
        findViewById<MaterialButton>(R.id.btn_save).setOnClickListener {
            // Checked on every tap before validation, so nothing is sent while offline.
            if (!networkManager.isNetworkAvailable()) {
                onError(getString(R.string.error_no_internet))
                return@setOnClickListener
            }

            val valid = Validation()
            // Only the first validation error is shown.
            valid.validateString(gender, R.string.valid_no_gender)
            if (!valid.isValid()) {
                onError(valid.listError[0].desc)
                return@setOnClickListener
            }

            val map: HashMap<String, String> = HashMap()
            // The server expects single-letter gender codes
            if (gender.equals("male", true)) gender = "m"
            if (gender.equals("female", true)) gender = "f"
            if (gender == originalGender) return@setOnClickListener
            map["gender"] = gender
            // Cancelling the indicator also cancels the in-flight request held in baseRequest.
            showIndicator(object : IndicatorListener {
                override fun onCancelled() {
                    baseRequest?.cancel()
                    hideIndicator()
                }
            })
            // The stored token is decrypted for each request rather than kept in plain form.
            baseRequest = ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto).updateSupplier1(
                    KeyStoreCryptography.decrypt(this@GenderActivity, appManager.token), map)
            baseRequest!!.enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Success needs HTTP 200, a true status and a data object. A true status with
                    // no data shows no message and leaves the screen open.
                    if (response.code() == 200) {
                        if (response.body()?.get("status")?.asBoolean == true) {
                            val data = response.body()?.get("data")?.asJsonObject
                            data?.let {
                                val user = convertJsonToUser(it)
                                userRepo.update(user)
                                onSuccess(getString(R.string.msg_data_update), R.drawable.ic_check_48dp)
                                hideIndicator()
                                finish()
                            }
                        } else {
                            onError(response.body()?.get("message")?.asString)
                        }
                    } else {
                        onCallRequestError(response)
                    }

                    // Runs on every response path, so the indicator is hidden after errors too.
                    hideIndicator()
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // A transport failure is only logged, and the user sees just the indicator
                    // closing.
                    Timber.e(t.localizedMessage)
                    hideIndicator()
                }
            })
        }


    }

    /**
     * Connectivity is checked only when save is tapped, so changes here are ignored.
     */
    override fun onNetworkChanged(isConnected: Boolean) {}

    override fun onCompleted() {}
}
