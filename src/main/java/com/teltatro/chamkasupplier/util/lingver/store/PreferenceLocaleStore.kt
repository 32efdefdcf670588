/*
 * Writes the chosen language and country as two separate strings, plus a follow-system flag. Each
 * write goes through its own editor with apply, so it is visible at once in memory and is saved to
 * disk later. Each read of locale builds a new Locale from the stored strings.
 */
package com.teltatro.chamkasupplier.util.lingver.store

import android.content.Context
import java.util.Locale

/**
 * LocaleStore kept in its own SharedPreferences file; before anything is stored, locale is the
 * system default.
 */
internal class PreferenceLocaleStore(context: Context) : LocaleStore {

    private val prefs = context.getSharedPreferences("lingver_locale", Context.MODE_PRIVATE)

    override fun persistLocale(locale: Locale) {
        prefs.edit()
            .putString("language", locale.language)
            .putString("country", locale.country)
            .apply()
    }

    override fun setFollowSystemLocale(value: Boolean) {
        prefs.edit().putBoolean("follow_system_locale", value).apply()
    }

    override val isFollowingSystemLocale: Boolean
        get() = prefs.getBoolean("follow_system_locale", false)

    override val locale: Locale
        get() {
            // Only the language key decides whether anything is stored. A language saved without a
            // country, such as "km", gives a Locale whose country is empty.
            val language = prefs.getString("language", null) ?: return Locale.getDefault()
            return Locale(language, prefs.getString("country", "") ?: "")
        }
}
