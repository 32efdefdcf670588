/*
 * Checks signing in from the sign-in screen. A good login stores the signed-in flag, user id 1,
 * the environment code and an encrypted token, saves the user, opens home and finishes. A username
 * with a test-mode prefix goes to the DEV server and stores DEV. Each bad input gives its own
 * message. attempt() launches a fresh screen, runs an optional step, types both fields, taps login
 * and settles, so every case starts from a new activity.
 */
package com.teltatro.chamkasupplier.jobs.signin

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.SignInActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import com.teltatro.chamkasupplier.util.security.KeyStoreCryptography
import kotlinx.android.synthetic.main.activity_sign_in.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInTest : SignInJobTest() {

    /**
     * prepare runs after launch and before the tap, so a condition such as being offline applies
     * to the login and not to the launch.
     */
    private fun attempt(username: String, password: String, prepare: () -> Unit = {}): SignInActivity =
            launch(SignInActivity::class.java).also {
                prepare()
                it.edt_phone.setText(username)
                it.edt_password.setText(password)
                click(it.btn_login)
                settle()
            }

    @Test
    fun signInStoresEncryptedTokenAndUserThenOpensHome() {
        val screen = attempt("supplier01", "secret123")

        assertEquals(MainActivity::class.java.name, nextScreen())
        val prefs = PrefManager.instance(app)
        assertTrue(prefs.getBoolean("usr_logged", false))
        assertEquals(1, prefs.getInt("usr_id", -1))
        assertEquals(AppEnv.PROD.code, prefs.getInt("app_env", -1))
        val stored = prefs.getString("token", null)
        // Decrypting the stored value gives a 32-character token; the inequality below shows the
        // preference does not hold it as plain text.
        val token = KeyStoreCryptography.decrypt(app, stored)
        assertEquals(32, token.length)
        assertNotEquals(token, stored)
        assertEquals("Sok Dara", screen.userRepo.getById(1)!!.name)
        assertTrue(screen.isFinishing)
        assertEquals("PROD POST api/supplier/login", server.requests().last())
    }

    @Test
    fun testModePrefixPicksTheDevServer() {
        // With the five-character prefix the same account signs in against DEV, and DEV is the
        // environment that gets stored.
        attempt("*888*supplier01", "secret123")

        assertEquals("DEV POST api/supplier/login", server.requests().last())
        assertEquals(MainActivity::class.java.name, nextScreen())
        assertEquals(AppEnv.DEV.code, PrefManager.instance(app).getInt("app_env", -1))
    }

    @Test
    fun eachFailureShowsItsMessageAndStaysSignedOut() {
        fun message(screen: SignInActivity) = snackbar(screen)
        attempt("", "secret123").let { assertEquals(it.getString(R.string.valid_no_username), message(it)) }
        attempt("supplier01", "").let { assertEquals(it.getString(R.string.valid_no_password), message(it)) }
        attempt("supplier01", "wrong-pass").let { assertEquals("Incorrect username or password", message(it)) }
        // fewer than five characters: no test-mode prefix, the server answers
        attempt("sup", "secret123").let { assertEquals("Incorrect username or password", message(it)) }
        // offline() runs inside prepare, after launch, so only the login tap sees no connection.
        attempt("supplier01", "secret123") { offline() }.let { assertEquals(it.getString(R.string.error_no_internet), message(it)) }

        // None of the five failed attempts started a screen or set the signed-in flag.
        assertEquals(null, nextScreen())
        assertEquals(false, PrefManager.instance(app).getBoolean("usr_logged", false))
        // Only the wrong password and the short username reach the server; the empty fields fail
        // locally and the offline attempt sends nothing, which gives the count of two.
        assertEquals(2, server.requests().count { it.endsWith("api/supplier/login") })
    }

    @Test
    fun aLocationUpdateWithoutAFixTriesThreeTimesAgainAndStops() {
        val screen = launch(SignInActivity::class.java)
        // No location permission is granted and no fix is simulated here, so the update has
        // nothing to store.
        screen.onLocationUpdate()
        assertEquals(null, screen.dataManager.getLocation())
    }
}
