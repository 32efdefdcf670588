package com.teltatro.chamkasupplier.util.manager.preference

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default SharedPreferences with typed set/get. Values are Int, Long, Float, Boolean or
 * String; setting null removes the key, and get returns defaultValue for a missing key.
 */
object PrefManager {

    fun instance(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Called as PrefManager.set(prefs, key, value) or PrefManager[prefs, key] = value.
     */
    @JvmName("setValue")
    operator fun set(prefs: SharedPreferences, key: String, value: Any?) {
        prefs[key] = value
    }

    operator fun SharedPreferences.set(key: String, value: Any?) {
        val editor = edit()
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type")
        }
        editor.apply()
    }

    inline operator fun <reified T : Any> SharedPreferences.get(key: String, defaultValue: T? = null): T? {
        if (!contains(key)) return defaultValue
        return when (T::class) {
            String::class -> getString(key, null) as T?
            Int::class -> getInt(key, 0) as T?
            Boolean::class -> getBoolean(key, false) as T?
            Float::class -> getFloat(key, 0f) as T?
            Long::class -> getLong(key, 0L) as T?
            else -> throw IllegalArgumentException("Unsupported preference type")
        }
    }
}
