/*
 * Checks that choosing a language restarts the task in that language and stores the choice, from
 * both the sign-in screen and the home drawer. choose() finds the dialog fragment tagged "dialog",
 * checks its title, taps a row and settles. It then checks that the restart intent clears the task
 * and opens that intent. Callers therefore get the new activity and not the one they tapped on,
 * and they read the result from it.
 */
package com.teltatro.chamkasupplier.jobs.signin

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.ui.SignInActivity
import com.teltatro.chamkasupplier.ui.home.MainActivity
import com.teltatro.chamkasupplier.util.lingver.Lingver
import com.teltatro.chamkasupplier.util.lingver.store.PreferenceLocaleStore
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_sign_in.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.util.Locale

class LanguageTest : SignInJobTest() {

    /** Taps row [row] (0 Khmer, 1 English) of the language dialog; returns the relaunched screen. */
    private fun choose(screen: AppCompatActivity, row: Int): Activity {
        // The !! fails the test at once if the selector tap showed no fragment under that tag.
        val dialog = screen.supportFragmentManager.findFragmentByTag("dialog")!!
        val view = dialog.requireView()
        assertEquals(screen.getString(R.string.pop_select_language), view.findViewById<TextView>(R.id.tv_title).text.toString())
        // Rows are picked by child position, so this needs both rows laid out as children; an
        // absent child gives null and the call throws.
        view.findViewById<RecyclerView>(R.id.recycler_phone_service).getChildAt(row).performClick()
        settle()
        // peek leaves the intent queued, so follow() below can still take and open it.
        val next = shadowOf(app).peekNextStartedActivity()
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        return follow()
    }

    @Test
    fun signInLanguageSwitchRelaunchesInTheChosenLanguageAndKeepsIt() {
        val screen = launch(SignInActivity::class.java)
        // Before any choice is stored the app runs in Khmer.
        assertEquals("km", Lingver.getInstance().getLanguage())
        click(screen.select_lang)

        val english = choose(screen, 1) as SignInActivity
        assertEquals("English", english.tv_lang.text.toString())
        assertTrue(texts(english).contains(english.getString(R.string.lbl_english)))
        assertEquals("en", english.resources.configuration.locales[0].language)
        // The stored locale carries the US region, while the configuration check above compares
        // only the language.
        assertEquals(Locale("en", "US"), PreferenceLocaleStore(app).locale)

        click(english.select_lang)
        val khmer = choose(english, 0) as SignInActivity
        assertEquals("ខ្មែរ", khmer.tv_lang.text.toString())
        assertEquals("km", PreferenceLocaleStore(app).locale.language)
    }

    @Test
    fun drawerLanguageItemRelaunchesHomeInTheChosenLanguage() {
        signIn()
        // signIn() leaves home as the next started activity; follow() opens it so its drawer menu
        // exists.
        val home = follow() as MainActivity
        // The drawer handler is called directly with the menu item, so no drawer needs opening or
        // tapping.
        home.onNavigationItemSelected(home.nav_view.menu.findItem(R.id.nav_language))
        settle()

        val english = choose(home, 1)
        assertTrue(english is MainActivity)
        assertEquals("en", english.resources.configuration.locales[0].language)
        // The Lingver singleton reports English too, so the choice holds beyond the relaunched
        // activity.
        assertEquals("en", Lingver.getInstance().getLanguage())
    }
}
