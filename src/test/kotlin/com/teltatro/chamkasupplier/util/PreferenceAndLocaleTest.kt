/*
 * Checks PrefManager's typed writes and reads on the app's SharedPreferences, and Lingver's locale
 * switching, under Robolectric. The first test writes an Int, a Boolean and a JSON string through
 * three call forms, reads them back and expects a null write to remove the key. The second test
 * sets Khmer and checks that the default locale, the resources configuration and the stored choice
 * agree. It then forces Locale.US and initialises Lingver again, expecting the stored choice to
 * win.
 */
package com.teltatro.chamkasupplier.util

import android.app.Application
import com.teltatro.chamkasupplier.util.lingver.Lingver
import com.teltatro.chamkasupplier.util.lingver.store.PreferenceLocaleStore
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager.get
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager.set
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Stored settings: PrefManager as the app reads and clears them, and the language switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferenceAndLocaleTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A new instance is built for each test, so this captures the default in force before that
     * test, and restoreLocale undoes whatever the test changes.
     */
    private val systemLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(systemLocale)

    @Test
    fun prefManagerSetsReadsAndClears() {
        val prefs = PrefManager.instance(app)
        PrefManager.set(prefs, "usr_id", 7)
        // This is the indexing form of PrefManager.set; the next line uses the imported set as an
        // operator on the preferences object itself.
        PrefManager[prefs, "usr_logged"] = true
        prefs["lat_lng"] = "{\"latitude\":11.5,\"longitude\":104.9}"

        assertEquals(7, prefs.get<Int>("usr_id"))
        assertEquals(true, prefs.get<Boolean>("usr_logged"))
        assertEquals("{\"latitude\":11.5,\"longitude\":104.9}", prefs.get<String>("lat_lng"))
        // a key never set gives the default, not 0 or false
        assertNull(prefs.get<Int>("total_farmer_order"))
        assertEquals(false, prefs.get("push_current", false))

        // sign-out sets null, which removes the key for every reader
        PrefManager.set(prefs, "usr_id", null)
        assertFalse(prefs.contains("usr_id"))
        // The key is read straight from SharedPreferences, so the removal has to hold for code
        // that bypasses PrefManager as well.
        assertEquals(-1, prefs.getInt("usr_id", -1))
    }

    @Test
    fun lingverSwitchesTheLocaleAndKeepsIt() {
        val lingver = Lingver.init(app, PreferenceLocaleStore(app))
        lingver.setLocale(app, "km", "KH")

        assertEquals("km", Lingver.getInstance().getLanguage())
        assertEquals(Locale("km", "KH"), Locale.getDefault())
        assertEquals("km", app.resources.configuration.locales[0].language)
        assertEquals(Locale("km", "KH"), PreferenceLocaleStore(app).locale)

        // the next start reads the stored choice back
        Locale.setDefault(Locale.US)
        // A fresh init made while the default is Locale.US must take its language from
        // PreferenceLocaleStore, not from Locale.getDefault().
        Lingver.init(app, PreferenceLocaleStore(app))
        assertEquals("km", Lingver.getInstance().getLanguage())
        assertEquals("km", Locale.getDefault().language)

        // Switching back through the singleton checks that the change reaches the resources
        // configuration, not only the stored language.
        Lingver.getInstance().setLocale(app, "en", "US")
        assertEquals("en", Lingver.getInstance().getLanguage())
        assertEquals("en", app.resources.configuration.locales[0].language)
    }
}
