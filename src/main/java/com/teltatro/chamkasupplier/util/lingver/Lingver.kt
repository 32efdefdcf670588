package com.teltatro.chamkasupplier.util.lingver

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.teltatro.chamkasupplier.util.lingver.store.LocaleStore
import java.util.Locale

/**
 * Holds the app's chosen language. The locale kept in the store is applied to the application at
 * init and to every activity as it is created; setLocale stores a new one and applies it at once.
 */
class Lingver private constructor(private val store: LocaleStore) {

    companion object {
        private var instance: Lingver? = null

        /**
         * Throws IllegalStateException when init has not run yet.
         */
        fun getInstance(): Lingver =
            instance ?: throw IllegalStateException("Lingver.init must run in Application.onCreate")

        internal fun init(app: Application, store: LocaleStore): Lingver {
            val lingver = Lingver(store)
            instance = lingver
            lingver.applyLocale(app)
            app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    lingver.applyLocale(activity)
                }

                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                override fun onActivityDestroyed(activity: Activity) {}
            })
            return lingver
        }
    }

    /**
     * The stored language code, e.g. "km" or "en".
     */
    fun getLanguage(): String = store.locale.language

    fun setLocale(context: Context, language: String, country: String) {
        store.setFollowSystemLocale(false)
        store.persistLocale(Locale(language, country))
        applyLocale(context)
    }

    /**
     * Sets the default locale and the configuration of context and of its application.
     */
    @Suppress("DEPRECATION")
    private fun applyLocale(context: Context) {
        val locale = store.locale
        Locale.setDefault(locale)
        listOf(context, context.applicationContext).distinct().forEach {
            val resources = it.resources
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
