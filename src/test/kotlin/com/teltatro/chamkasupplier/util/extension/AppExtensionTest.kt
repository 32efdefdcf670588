/*
 * Checks the phone and date string extensions and the phone watcher on EditText under Robolectric.
 * Locale.US is forced before each test because the expected month names and AM/PM markers are
 * English. The previous default is restored afterwards.
 */
package com.teltatro.chamkasupplier.util.extension

import android.app.Application
import android.widget.EditText
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The phone and date helpers the sign-in, product and order screens rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppExtensionTest {

    private val systemLocale = Locale.getDefault()

    @Before
    fun englishLocale() = Locale.setDefault(Locale.US)

    @After
    fun restoreLocale() = Locale.setDefault(systemLocale)

    @Test
    fun phoneNumbersAreCheckedByTheLocalRules() {
        // The cases below show the accepted shape: 9 or 10 characters, a leading 0, a non-zero
        // second digit and digits after the prefix that are not all zeros.
        assertTrue("012345678".isValidPhone())
        assertTrue("0961234567".isValidPhone())
        assertFalse("12345678".isValidPhone())        // 8 characters
        assertFalse("112345678".isValidPhone())       // must start with 0
        assertFalse("001234567".isValidPhone())       // second digit 0
        assertFalse("012000000".isValidPhone())       // all-zero tail
        assertFalse("01234567890".isValidPhone())     // 11 characters
        assertFalse((null as String?).isValidPhone())

        // The *888* prefix is stripped when present; a string without it comes back unchanged.
        assertEquals("012345678", "*888*012345678".removeTestMode())
        assertEquals("012345678", "012345678".removeTestMode())
    }

    @Test
    fun typedPhoneIsNormalizedAndFlagged() {
        val edit = EditText(RuntimeEnvironment.getApplication())
        // Once installed, the watcher rewrites the text on each change and sets the given message
        // as the error when the predicate rejects the result.
        edit.validatePhone({ it.isValidPhone() }, "invalid")

        edit.setText("12345678")
        // Eight digits with no leading 0 become a valid nine-digit number, so no error is set.
        assertEquals("012345678", edit.text.toString())   // leading 0 added
        assertEquals(null, edit.error)

        edit.setText("012000000")
        assertEquals("012", edit.text.toString())         // all-zero tail cut
        assertEquals("invalid", edit.error.toString())

        edit.setText("*888*0123")
        assertEquals("*888*0123", edit.text.toString())   // test-mode prefix kept
    }

    @Test
    fun datesAreParsedAndCompared() {
        assertEquals("05 Mar 2020", "2020-03-05".toSimpleDate())
        // A date that is not in yyyy-MM-dd form gives an empty string rather than an exception.
        assertEquals("", "05/03/2020".toSimpleDate())
        assertEquals("05 Mar 2020, 02:30 PM", "2020-03-05 14:30:00".toDateString())

        assertTrue("2020-03-04".isEarlier("2020-03-05"))
        assertFalse("2020-03-05".isEarlier("2020-03-05"))
        // isProductionLower is true for an equal date, unlike isEarlier, so it behaves as
        // earlier-or-same.
        assertTrue("2020-03-05".isProductionLower("2020-03-05"))
        assertFalse("2020-03-06".isProductionLower("2020-03-05"))
        // unparseable input counts as earlier
        assertTrue("soon".isEarlier("2020-03-05"))
    }
}
