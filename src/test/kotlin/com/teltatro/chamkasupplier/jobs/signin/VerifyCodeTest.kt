/*
 * Checks the verify-code screen, reached through the forgot flow and once through a phone change.
 * Typing the code the server issued and settling leads to a verify request and the new-password
 * screen. A wrong code, a missing or unreadable token, and early resends each end in a snackbar.
 * Resend is disabled while a countdown runs, and the tests move the main looper clock 31 seconds
 * to enable it.
 */
package com.teltatro.chamkasupplier.jobs.signin

import android.os.Looper
import com.teltatro.chamkasupplier.ui.update.NewPasswordActivity
import com.teltatro.chamkasupplier.ui.verifycode.VerifyActivity
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import kotlinx.android.synthetic.main.activity_verify.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class VerifyCodeTest : SignInJobTest() {

    private val phone = "012345678"

    /**
     * Runs the forgot flow for the shared phone and opens the verify screen it started, so the
     * server already holds a code for that phone.
     */
    private fun verifyScreen(): VerifyActivity {
        forgot(phone)
        return follow() as VerifyActivity
    }

    @Test
    fun issuedCodeOpensNewPassword() {
        val screen = verifyScreen()
        screen.pin_entry.setText(server.otpFor(phone))
        settle()

        assertEquals("PROD POST api/supplier/verify-otp-code", server.requests().last())
        assertEquals(NewPasswordActivity::class.java.name, nextScreen())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun wrongCodeShowsTheServerMessage() {
        val screen = verifyScreen()
        // Adds one to the issued code and keeps four digits, so a four-digit code is always wrong
        // but well formed: 1234 becomes 1235, and 9999 wraps to 0000.
        screen.pin_entry.setText(String.format("%04d", (server.otpFor(phone)!!.toInt() + 1) % 10000))
        settle()

        assertEquals("Invalid verification code", snackbar(screen))
        assertEquals(null, nextScreen())
    }

    @Test
    fun resendIsRefusedFor30SecondsThenRequestsANewCode() {
        val screen = verifyScreen()
        // Counting requests here lets the check below show the refused resend sent nothing.
        val sent = server.requests().size
        assertFalse(screen.tv_resend.isEnabled)
        click(screen.tv_resend)
        // "wait N seconds" in Khmer, N as the countdown shows it
        val wait = snackbar(screen)!!
        // The second word of the message is the seconds left, and it must appear with spaces
        // around it in the countdown text shown on screen.
        assertTrue(wait, wait.startsWith("\u179f\u17bc\u1798\u179a\u1784\u17cb\u1785\u17b6\u17c6 ") && screen.tv_count.text.contains(" " + wait.split(" ")[1] + " "))
        assertEquals(sent, server.requests().size)

        // Advancing the main looper by 31 seconds lets the 30-second countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(screen.tv_resend.isEnabled)
        // Two digits are typed first, so the empty pin below shows a resend clears a partly
        // entered code.
        screen.pin_entry.setText("12")
        click(screen.tv_resend)

        assertEquals("PROD POST api/supplier/request-otp-code", server.requests().last())
        assertNotNull(server.otpFor(phone))
        assertEquals("", screen.pin_entry.text.toString())
        // Resend is disabled again after the request, so a new countdown has started.
        assertFalse(screen.tv_resend.isEnabled)
    }

    @Test
    fun withoutAPublicTokenResendAndCheckShowAnErrorAndUnblock() {
        val screen = verifyScreen()
        // With the public token removed, resend fails before any request, as the unchanged count
        // shows.
        PrefManager.set(PrefManager.instance(app), "pub_token", null)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        val sent = server.requests().size
        click(screen.tv_resend)
        assertEquals("Invalid Token", snackbar(screen))
        assertEquals(sent, server.requests().size)

        // With the server stopped, the check still ends in the token message, so it fails before
        // reaching the network.
        server.stop()
        screen.pin_entry.setText("1234")
        settle()
        assertEquals("Invalid Token", snackbar(screen))
        // The last dialog is closed after the failure, so the screen is not left blocked.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun phoneChangeShowsTheServersRefusalAndAnUnreadableToken() {
        signIn()
        // token_type 2.0 with from change_phone takes the phone-change path; it runs after
        // signIn(), and onVerifiedOTP is called directly instead of typing a code.
        val screen = launch(VerifyActivity::class.java, "data" to "{\"phone\":\"011222333\",\"token_type\":2.0,\"from\":\"change_phone\"}")
        screen.onVerifiedOTP()
        settle()
        assertEquals("The phone number is not verified", snackbar(screen))

        // An unreadable app token gives a different message, with a lower-case t, from the missing
        // public token above.
        screen.appManager.token = "unreadable"
        screen.onVerifiedOTP()
        settle()
        assertEquals("Invalid token", snackbar(screen))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        click(screen.tv_resend)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Neither failure closes the screen, and a resend after the countdown leaves no dialog
        // showing.
        assertFalse(screen.isFinishing)
    }
}
