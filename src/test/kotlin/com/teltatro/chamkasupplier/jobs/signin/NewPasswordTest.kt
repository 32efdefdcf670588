/*
 * Checks the last step of the forgot-password flow and the form's local checks. After the code is
 * accepted, the new password is sent, the screen closes, and signing in with that password reaches
 * home. Each invalid form reports only its first failing rule and sends nothing. save() fills both
 * fields, taps save and returns the snackbar text, so each check fits on one line.
 */
package com.teltatro.chamkasupplier.jobs.signin

import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.ui.update.NewPasswordActivity
import kotlinx.android.synthetic.main.activity_new_password.*
import kotlinx.android.synthetic.main.activity_verify.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NewPasswordTest : SignInJobTest() {

    private fun save(screen: NewPasswordActivity, password: String, confirm: String): String? {
        screen.edt_note.setText(password)
        screen.edt_conf_password.setText(confirm)
        click(screen.btn_save)
        return snackbar(screen)
    }

    @Test
    fun newPasswordAfterTheCodeUpdatesItAndSignInWorksWithIt() {
        forgot("012345678")
        val verify = follow()
        // No button is pressed; the settle() after setText lets the verify screen act on the typed
        // code and start the new-password screen.
        verify.pin_entry.setText(server.otpFor("012345678"))
        settle()
        val screen = follow() as NewPasswordActivity

        save(screen, "newpass1", "newpass1")
        assertEquals("PROD POST api/supplier/update-password", server.requests().last())
        assertTrue(screen.isFinishing)

        // Signing in with the new password, not the old one, reaching home shows the server kept
        // the update.
        signIn("supplier01", "newpass1")
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun checksShowTheFirstFailure() {
        // The screen is launched directly with the data extra, so this test skips the forgot and
        // verify requests.
        val screen = launch(NewPasswordActivity::class.java,
                "data" to "{\"phone\":\"012345678\",\"token_type\":1,\"from\":\"forgot_pwd\"}")
        assertEquals(screen.getString(R.string.valid_no_password), save(screen, "", ""))
        // Three characters trip the length rule and six pass it, so the minimum length lies
        // between four and six.
        assertEquals(screen.getString(R.string.valid_password_length), save(screen, "abc", "abc"))
        assertEquals(screen.getString(R.string.valid_no_con_password), save(screen, "abcdef", ""))
        assertEquals(screen.getString(R.string.valid_no_con_pwd_not_match), save(screen, "abcdef", "abcdeg"))
        // The connectivity check comes after every field rule, so it is reached only once both
        // passwords match.
        offline()
        assertEquals(screen.getString(R.string.error_no_internet), save(screen, "abcdef", "abcdef"))
        // No request was sent, not even by the last save, which stopped at the connectivity check.
        assertEquals(emptyList<String>(), server.requests())
    }
}
