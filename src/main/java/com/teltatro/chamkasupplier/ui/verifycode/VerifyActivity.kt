/*
 * Screen where the user types a one-time code sent to a phone, shared by three flows chosen by the
 * from value: sign_up, forgot_pwd and change_phone. onCreated reads phone, token_type and from
 * from the incoming data and starts a 30-second countdown that keeps resend disabled. A full pin
 * goes to presenter.verifyPin, and the presenter answers through the VerifyView callbacks.
 * onVerifiedOTP registers, updates the phone or opens NewPasswordActivity, depending on the flow.
 * For sign_up, the flow goes on through onRegistered and login, then onLoginSuccess opens
 * MainActivity.
 */
package com.teltatro.chamkasupplier.ui.verifycode

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.data.network.request.FarmerLoginRequest
import com.teltatro.chamkasupplier.ui.base.BaseActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.ui.update.NewPasswordActivity
import com.teltatro.chamkasupplier.util.extension.getData
import com.teltatro.chamkasupplier.util.extension.startActivity
import com.teltatro.chamkasupplier.util.library.pinentry.PinEntryEditText
import com.teltatro.chamkasupplier.util.shared.SharedData
import com.onesignal.OneSignal
import kotlinx.android.synthetic.main.activity_verify.*
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VerifyActivity : BaseActivity(), VerifyView {

    /**
     * Injected before setPresenter runs, since setPresenter attaches this view to the presenter
     * and hands it the base dependencies.
     */
    @Inject
    lateinit var presenter: VerifyPresenter

    /**
     * Holds the RegisterRequest that the sign_up branch of onVerifiedOTP submits; it must be set
     * before this screen verifies a code.
     */
    @Inject
    lateinit var sharedData: SharedData

    /**
     * Flow key read in onCreated; it decides both the resend call and the action taken after
     * verification.
     */
    private var from: String? = null
    private var phone: String? = null
    private var timer: CountDownTimer? = null

    /**
     * Read as a Double from the incoming data and converted to Int for verifyPin.
     */
    private var tokenType: Int? = null
    /**
     * Last two-digit seconds text from the countdown, reused in the wait message when resend is
     * tapped too early.
     */
    private var timeText: String? = null
    /**
     * True only between the timer's onFinish and the next resend tap or tick.
     */
    private var isAvailableResent: Boolean = false

    override fun setPresenter() {
        presenter.onAttach(this)
        presenter.initDependencies(*arrayOf(appManager, application, secureCrypto, networkManager, userRepo))
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        supportActionBar(sec_toolbar, getString(R.string.action_enter_verification_code))

        // These casts throw if a key is missing or holds another type, so every caller must supply
        // phone, token_type and from.
        phone = getData()["phone"] as String
        tokenType = (getData()["token_type"] as Double).toInt()
        from = getData()["from"] as String

        tvTextSmsDesc.text = (getString(R.string.lbl_send_sms) + " " + phone)
        tv_resend.setOnClickListener(onClickListener)
        pin_entry.setOnPinEnteredListener(pinEnterListener)
        timer = showCountDownTimer(millisInFuture, countDownInterval)
        timer?.start()
    }

    private fun showCountDownTimer(millisInFuture: Long, countDownInterval: Long): CountDownTimer {
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 29,400 ms left gives 29 seconds, shown as "29", and 5 seconds is padded
                // to "05". With a 30-second total the % 60 never wraps.
                timeText = String.format(
                    Locale.getDefault(),
                    "%02d",
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
                )
                tv_count.text = getString(R.string.lbl_verify_timer1) + " " + timeText + " " + getString(R.string.lbl_verify_timer2)
                // Each tick disables resend again, which also covers a timer restarted by a resend
                // tap.
                isAvailableResent = false
                tv_resend.isEnabled = false
                tv_resend.setTextColor(ContextCompat.getColor(this@VerifyActivity, R.color.colorGray))
            }

            override fun onFinish() {
                isAvailableResent = true
                tv_resend.isEnabled = true
                tv_resend.setTextColor(ContextCompat.getColor(this@VerifyActivity, R.color.colorAccent))
            }
        }
        // Returns the same object that was just stored in timer.
        return timer!!
    }

    private val onClickListener = View.OnClickListener {
        if (isAvailableResent) {
            // start restarts the countdown from the full 30 seconds.
            timer?.start()
            // sign_up and forgot_pwd both use requestNewOTPSignUp. Any other from value sends no
            // request, but the timer still restarts.
            when (from) {
                "sign_up" -> {
                    presenter.requestNewOTPSignUp(phone!!)
                }
                "forgot_pwd" -> {
                    presenter.requestNewOTPSignUp(phone!!)
                }
                "change_phone" -> {
                    presenter.requestNewOTPNewPhone(phone!!)
                }
            }
            isAvailableResent = false
        } else {
            // The wait message includes the remaining seconds in timeText.
            onError("\u179f\u17bc\u1798\u179a\u1784\u17cb\u1785\u17b6\u17c6 $timeText \u179c\u17b7\u1793\u17b6\u1791\u17b8\u1791\u17c0\u178f \u178a\u17be\u1798\u17d2\u1794\u17b8\u1785\u17bb\u1785\u1795\u17d2\u1789\u17be\u179a\u1798\u17d2\u178f\u1784\u1791\u17c0\u178f")
        }
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun onCompleted() {
        finish()
    }

    private val pinEnterListener = PinEntryEditText.OnPinEnteredListener {
        // from and tokenType are asserted non-null here, which holds once onCreated has read them.
        if (phone != null) {
            presenter.verifyPin(from!!, tokenType!!, phone!!, it.toString())
        } else {
            onError(getString(R.string.lbl_invalid_phone))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_verify
    }

    override fun onVerifiedOTP() {
        when (from) {
            "sign_up" -> {
                // Throws if sharedData.request was never set.
                presenter.register(sharedData.request!!)
            }
            "change_phone" -> {
                val params = hashMapOf<String, String>()
                params["phone"] = phone!!
                presenter.updatePhone(params)
            }
            "forgot_pwd" -> {
                val bundle = hashMapOf<String, Any>()
                bundle["phone"] = phone!!
                // tokenType goes on here as an Int.
                bundle["token_type"] = tokenType!!
                bundle["from"] = from!!
                startActivity(NewPasswordActivity::class.java, bundle, true)
            }
        }
    }

    override fun onRegistered(phone: String, password: String) {
        val request = FarmerLoginRequest()
        request.phone = phone
        request.password = password
        // player_id is set inside the OneSignal callback.
        OneSignal.idsAvailable { userId, _ ->
            request.player_id = userId
        }
        presenter.login(request)
    }

    override fun onLoginSuccess() {
        val i = Intent(applicationContext, MainActivity::class.java)
        // Together with finishAffinity below, this removes this screen and the activities beneath
        // it in the task, so back does not return to verification.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(i)
        finishAffinity()
    }

    override fun onRequestedOTP() {
        // Clears and refocuses the pin field so a newly requested code can be typed from the
        // start.
        pin_entry.requestFocus()
        pin_entry.text?.clear()
        pin_entry.isFocusableInTouchMode = true
    }

    companion object {
        /**
         * 30,000 ms total with 1,000 ms ticks, giving roughly 30 onTick calls before onFinish.
         */
        const val millisInFuture = 30000L
        const val countDownInterval = 1000L
    }
}
