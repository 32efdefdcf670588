/*
 * Loads the native library once, on first use of the object, and declares two functions it
 * implements.
 */
package com.teltatro.chamkasupplier.util.manager

import android.content.res.AssetManager

object AppNativeManager {
    init {
        System.loadLibrary("native")
    }

    external fun copyAndDecrypt(manager: AssetManager?, filename: String): CharArray
    external fun decrypt(manager: AssetManager?, filename: String): CharArray
}
