package com.teltatro.chamkasupplier.util.manager

import android.content.Context
import android.graphics.Typeface
import timber.log.Timber

/**
 * Manage Fonts Handler
 */
object FontManager {

    // Android Support Font Family
    const val SANS_SERIF = "SANS_SERIF"
    const val MONOSPACE = "MONOSPACE"
    const val SERIF = "SERIF"
    const val NORMAL = "NORMAL"

    // Assets Folder & Font
    private const val TYPEFACE_FOLDER = "fonts"
    const val TEXGY_READ_VENTOR = "kantumruy.ttf"

    /**
     * Set font Family
     *
     * @param staticTypefaceFieldName font family
     * @param fontAssetName font asset name
     */
    fun setDefaultFont(context: Context, staticTypefaceFieldName: String, fontAssetName: String) {
        // An empty asset name leaves the current typeface in place.
        if (fontAssetName.isEmpty()) return
        val regular = getTypeFace(context, fontAssetName)
        replaceFont(staticTypefaceFieldName, regular)
    }

    /**
     * Get Typeface
     *
     * @return regular font from assets folder
     */
    fun getTypeFace(context: Context, fontAssetName: String): Typeface = Typeface.createFromAsset(context.assets, "$TYPEFACE_FOLDER/$fontAssetName")

    /**
     * Replace the static Typeface field with the given font
     *
     * @param staticTypefaceFieldName font family
     * @param newTypeface new font
     */
    private fun replaceFont(staticTypefaceFieldName: String,
                            newTypeface: Typeface) =
            try {
                // staticTypefaceFieldName must name a static field declared on Typeface, e.g.
                // SANS_SERIF. A wrong name or refused access is only logged and nothing changes.
                val staticField = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
                staticField.isAccessible = true
                staticField.set(null, newTypeface)
            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
            }
}
