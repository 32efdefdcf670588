/*
 * Checks two AppCommon helpers against real files in the app's cache directory under Robolectric.
 * One helper encodes a JPEG whose file name has a space, reached through a file Uri. The other
 * saves records one per line and reads them back as ForecastXModel objects.
 */
package com.teltatro.chamkasupplier.util

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import com.teltatro.chamkasupplier.data.network.model.ForecastXModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The photo upload's encoding and the weather records stored one a line in the cache. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppCommonTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoWhoseNameHasASpaceIsEncoded() {
        val file = File(app.cacheDir, "my photo.jpg")
        file.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        assertNotEquals("", AppCommon.convertBitmapBase64(Uri.fromFile(file)))
    }

    @Test
    fun storedRecordsReadBackPastAMalformedLine() {
        // The middle line holds two objects run together, so dt 2 and 3 are expected to be dropped
        // while 1 and 4 come back.
        AppCommon.saveToFile(app, "resources", "{\"dt\":1}\n{\"dt\":2}{\"dt\":3}\n{\"dt\":4}\n", "five_day_forecast")
        var read: List<Long?>? = null
        // The assertion runs right after this call, so the callback must run before readFromFile
        // returns, or read stays null.
        AppCommon.readFromFile(app, "resources", "five_day_forecast", ForecastXModel::class.java) { read = it.map { m -> m.dt } }
        assertEquals(listOf(1L, 4L), read)
    }
}
