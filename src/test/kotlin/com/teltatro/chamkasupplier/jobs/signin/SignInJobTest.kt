package com.teltatro.chamkasupplier.jobs.signin

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import com.teltatro.chamkasupplier.JobTest
import com.teltatro.chamkasupplier.ui.ForgotPasswordActivity
import kotlinx.android.synthetic.main.activity_forgot_password.*
import org.robolectric.Shadows.shadowOf

/** Helpers the sign-in jobs share: the next screen as Android opens it, no network, the forgot flow. */
abstract class SignInJobTest : JobTest() {

    /** Opens the screen the app started last, with the intent it gave. */
    fun follow(): Activity = open(shadowOf(app).nextStartedActivity)

    fun offline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

    /** Forgot password with [phone]; returns the screen after tapping continue. */
    fun forgot(phone: String): ForgotPasswordActivity = launch(ForgotPasswordActivity::class.java).also {
        it.edt_phone.setText(phone)
        click(it.btn_continue)
    }
}
