/*
 * Declares how the chosen app locale and the follow-system-locale flag are stored and read back.
 */
package com.teltatro.chamkasupplier.util.lingver.store

import java.util.Locale

internal interface LocaleStore {
    fun persistLocale(locale: Locale)
    fun setFollowSystemLocale(value: Boolean)

    val isFollowingSystemLocale: Boolean
    val locale: Locale
}
