/*
 * Lets the user pick a birth year and save it to the supplier profile. The starting year comes
 * from the launch data, a YearDialog can change it, and the save button sends it as year_of_birth
 * through ApiManager's service after a network check and validation. The request is kept in
 * baseRequest, so cancelling the progress indicator can abort it. On a successful reply the
 * returned user is written to userRepo and the screen closes.
 */
package com.teltatro.chamkasupplier.ui.update

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.base.IndicatorListener
import com.teltatro.chamkasupplier.util.dialog.YearDialog
import com.teltatro.chamkasupplier.util.extension.getData
import com.teltatro.chamkasupplier.util.manager.ApiManager
import com.teltatro.chamkasupplier.util.validation.Validation
import com.google.gson.JsonObject
import kotlinx.android.synthetic.main.activity_birth_date.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class BirthDateActivity : BaseActivity() {
    /**
     * Holds the year shown in tv_year and sent on save; it is set from the launch data in
     * onCreated and replaced by each positive dialog pick.
     */
    private var year = 0

    override fun onCreated(savedInstanceState: Bundle?) {
        val toolbar: Toolbar = sec_toolbar
        supportActionBar(toolbar, getString(R.string.action_new_birth_date))

        btn_save.setOnClickListener(listener)
        // The launch data must carry year as a numeric string, e.g. "1990" becomes 1990; a missing
        // key or a non-String value fails the cast, and text that is not a number makes toInt
        // throw.
        year = (getData()["year"] as String).toInt()
        tv_year.setOnClickListener(listener)
        tv_year.text = "$year"
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onCompleted() {
        finish()
    }

    override fun setPresenter() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_birth_date
    }

    private var listener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (v == tv_year) {
                YearDialog.Builder()
                    .setTitle(getString(R.string.msg_pick_year))
                    .setTextButtonPositive(getString(R.string.btn_ok))
                    .setTextNegativeButton(getString(R.string.btn_cancel))
                    .setOnPositiveClickListener { year: Int ->
                        tv_year.text = year.toString()
                        // The lambda parameter shadows the field, so the qualified receiver is
                        // needed to store the pick in the activity.
                        this@BirthDateActivity.year = year
                    }
                    .build()
                    .show(
                        supportFragmentManager,
                        "dialog"
                    )
            }
            else if(v == btn_save) {
                // get the input value
                val postData = HashMap<String, String>()
                // The Int field is sent as text, e.g. 1990 becomes "1990".
                postData["year_of_birth"] = year.toString()

                // check internet availability
                if (!networkManager.isNetworkAvailable()) {
                    onError(getString(R.string.error_no_internet))
                    return
                }

                // validate the input
                val validation = Validation()
                validation.validateString(postData["year_of_birth"], R.string.valid_no_yob)
                if (!validation.isValid()) {
                    // Only the first recorded error is shown, and no request is made.
                    onError(validation.listError[0].desc)
                    return
                }

                // show the indicator
                showIndicator(object :
                    IndicatorListener {
                    override fun onCancelled() {
                        // Cancelling the stored call aborts the request in flight, and Retrofit
                        // then reports it through onFailure below.
                        baseRequest?.cancel()
                        hideIndicator()
                    }
                })

                // create the service
                baseRequest = ApiManager.bronxApiService(appManager.appEnv!!, secureCrypto)
                    .updateSupplier1(getPrivateToken(), postData)

                // execute the request
                baseRequest!!.enqueue(object : Callback<JsonObject> {
                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        Timber.e(t.localizedMessage)
                        hideIndicator()
                    }

                    override fun onResponse(
                        call: Call<JsonObject>,
                        response: Response<JsonObject>
                    ) {
                        if (response.code() == 200) {
                            // check request status
                            val status: Boolean = response.body()?.get("status")?.asBoolean ?: false
                            if (status) {
                                // get the result
                                val data = response.body()?.get("data")?.asJsonObject
                                // If status is true but data is absent, no message is shown and
                                // only the indicator is hidden at the end.
                                if (data != null) {
                                    val user = convertJsonToUser(data)
                                    userRepo.update(user)
                                    val message = getString(R.string.msg_data_update)
                                    onSuccess(message, R.drawable.ic_check_48dp)
                                    hideIndicator()
                                    finish()
                                }
                            } else {
                                val message = response.body()?.get("message")?.asString
                                onError(message)
                            }
                        } else {
                            // Non-200 codes are handed to the shared error handling in the base
                            // class.
                            onCallRequestError(response)
                        }
                        // Runs after every branch of onResponse, so the indicator is hidden
                        // whether the save succeeded or not.
                        hideIndicator()
                    }
                })

            }
        }
    }
}
