package com.teltatro.chamkasupplier.jobs.signin

import android.app.Activity
import com.teltatro.chamkasupplier.JobTest
import com.teltatro.chamkasupplier.ui.ForgotPasswordActivity
import kotlinx.android.synthetic.main.activity_forgot_password.*
import org.robolectric.Shadows.shadowOf

/** Helpers the sign-in jobs share: the next screen as Android opens it, the forgot flow. */
abstract class SignInJobTest : JobTest() {

    /** Opens the screen the app started last, with the intent it gave. */
    fun follow(): Activity = open(shadowOf(app).nextStartedActivity)

    /** Forgot password with [phone]; returns the screen after tapping continue. */
    fun forgot(phone: String): ForgotPasswordActivity = launch(ForgotPasswordActivity::class.java).also {
        it.edt_phone.setText(phone)
        click(it.btn_continue)
    }
}
