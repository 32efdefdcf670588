/*
 * Checks the forgot-password screen from phone entry to the hand-off. A valid number leads to a
 * login request, then a forget-password request, a stored public token, a code on the server for
 * that phone, and the verify screen started with a JSON payload. Each rejected input leaves a
 * snackbar and starts no screen. Every case goes through forgot(), which launches a new screen,
 * types the phone and taps continue.
 */
package com.teltatro.chamkasupplier.jobs.signin

import com.google.gson.Gson
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.verifycode.VerifyActivity
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ForgotPasswordTest : SignInJobTest() {

    @Test
    fun phoneGetsPublicTokenSendsCodeAndOpensVerify() {
        val screen = forgot("012345678")

        // Both requests go to PROD, login first and forget-password second; an extra or reordered
        // request fails this equality.
        assertEquals(listOf("PROD POST api/supplier/login", "PROD POST api/supplier/forget-password"), server.requests())
        assertNotNull(server.otpFor("012345678"))
        assertNotNull(PrefManager.instance(app).getString("pub_token", null))
        val next = shadowOf(app).nextStartedActivity
        assertEquals(VerifyActivity::class.java.name, next.component!!.className)
        // Gson reads every JSON number into a Map as a Double, so a token type written as 1
        // compares equal only to 1.0.
        assertEquals(mapOf("phone" to "012345678", "token_type" to 1.0, "from" to "forgot_pwd"),
                Gson().fromJson(next.getStringExtra("data"), Map::class.java))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun eachFailureShowsItsMessage() {
        forgot("").let { assertEquals(it.getString(R.string.valid_no_phone), snackbar(it)) }
        forgot("099999999").let { assertEquals("This phone number is not registered", snackbar(it)) }
        // fewer than five characters: no test-mode prefix, the server answers
        forgot("0123").let { assertEquals("This phone number is not registered", snackbar(it)) }
        // From here on requests behave as offline, so the otherwise valid number gets the
        // no-internet message.
        offline()
        forgot("012345678").let { assertEquals(it.getString(R.string.error_no_internet), snackbar(it)) }
        // None of the four failed attempts started a screen.
        assertEquals(null, nextScreen())
    }
}
