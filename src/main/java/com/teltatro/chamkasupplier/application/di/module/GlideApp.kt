package com.teltatro.chamkasupplier.application.di.module

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry point in the form of Glide's generated GlideApp, with the one call the app makes; Glide's
 * annotation processor does not run in this build.
 */
object GlideApp {
    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)
}
