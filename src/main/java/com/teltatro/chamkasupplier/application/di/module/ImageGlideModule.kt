package com.teltatro.chamkasupplier.application.di.module

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module, with Glide's default options.
 */
@GlideModule
class ImageGlideModule : AppGlideModule()
