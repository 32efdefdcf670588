/*
 * Plain JVM tests with no Robolectric runner, covering Version ordering on dotted strings and how
 * Validation collects failures. Each validate call passes a number that comes back as the
 * failure's desc. The expected desc list therefore shows which calls failed, in the order they
 * were made.
 */
package com.teltatro.chamkasupplier.util

import com.teltatro.chamkasupplier.util.validation.Validation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The update check's version ordering and the form rules the screens validate with. */
class VersionAndValidationTest {

    @Test
    fun versionsCompareByNumberPartFromTheLeft() {
        // BaseActivity.CheckUpdate publishes the update event only on exactly -1
        assertEquals(-1, Version("1.0.4").compareTo(Version("1.0.10")))
        assertEquals(-1, Version("1.9").compareTo(Version("2.0")))
        // Parts compare as numbers, not text: 10 beats 9 in the second part, which settles the
        // order before any third part is read.
        assertEquals(1, Version("1.10").compareTo(Version("1.9.9")))
        // A missing trailing part counts as zero, so 1.2 and 1.2.0 compare equal.
        assertEquals(0, Version("1.2").compareTo(Version("1.2.0")))
    }

    @Test
    fun validationCollectsEveryFailureInOrder() {
        val v = Validation()
        v.validateString("", 1)
        v.validateString(" ", 2)          // whitespace passes
        v.validatePassword("12345", 3)
        v.validatePassword("123456", 4)
        v.validateConfirmPassword("123456", "123457", 5)
        v.validateInt(0, 6)
        v.validateDouble(0.5, 7)
        v.validateDate(null, 8)
        v.validateList(arrayListOf<Int>(), 9)
        v.validateKlass<Any>(null, 10)

        assertFalse(v.isValid())
        // Numbers 2, 4 and 7 pass: a whitespace string, a six-character password and 0.5. The Int
        // 0 fails.
        assertEquals(listOf(1, 3, 5, 6, 8, 9, 10), v.listError.map { it.desc })
    }

    @Test
    fun validationWithoutFailuresIsValid() {
        val v = Validation()
        v.validateString("name", 1)
        v.validateConfirmPassword("secret1", "secret1", 2)
        v.validateList(arrayListOf(1), 3)
        assertTrue(v.isValid())
    }
}
