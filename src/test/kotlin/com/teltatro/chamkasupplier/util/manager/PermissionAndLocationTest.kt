/*
 * Runs under Robolectric with a Geocoder shadow that returns a single address holding only a
 * province and a country. The permission test records the codes passed to onRequestPermission and
 * expects each permission class to ask once. The address test expects both of AppLocationManager's
 * strings to leave out the parts that address lacks.
 */
package com.teltatro.chamkasupplier.util.manager

import android.app.Application
import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.teltatro.chamkasupplier.util.manager.permission.PermissionListener
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager
import com.teltatro.chamkasupplier.util.manager.permission.StorageAndCameraAudioPermission
import com.teltatro.chamkasupplier.util.manager.permission.StorageAndCameraPermission
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The permission requests of the profile and product screens, and the addresses of a location. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [PermissionAndLocationTest.ProvinceOnly::class])
class PermissionAndLocationTest {

    /** The geocoder finds a province and its country, with no district, place or town, as in the countryside. */
    @Implements(Geocoder::class)
    class ProvinceOnly {
        /**
         * Replaces Geocoder.getFromLocation for every test in the class, so any coordinates
         * resolve to the same Kandal, Cambodia address.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
                listOf(Address(Locale.US).apply { adminArea = "Kandal"; countryName = "Cambodia" })
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun missingPermissionsAreRequestedOnce() {
        val requests = ArrayList<Int>()
        val listener = object : PermissionListener {
            // Only requests are recorded; the granted and denied callbacks do nothing, so a class
            // that reported a grant instead would leave the list short.
            override fun onRequestPermission(permissions: Array<String>, resultPermissionCode: Int) { requests.add(resultPermissionCode) }
            override fun onPermissionGranted(resultPermissionCode: Int) {}
            override fun onPermissionDenied(resultPermissionCode: Int) {}
        }
        StorageAndCameraPermission().requestPermission(app, listener)
        StorageAndCameraAudioPermission().requestPermission(app, listener)
        // Order matters: the codes must appear in the same order the two permission classes were
        // asked.
        assertEquals(listOf(PermissionManager.STORAGE_CAMERA, PermissionManager.STORAGE_CAMERA_AUDIO), requests)
    }

    @Test
    fun addressesLeaveOutThePartsTheGeocoderLacks() {
        val location = AppLocationManager(app)
        assertEquals("Kandal, Cambodia", location.getCompleteAddressString(LatLng(11.2, 105.0)))
        // The shorter form drops the province as well, leaving only the country.
        assertEquals("Cambodia", location.getAddressString(LatLng(11.2, 105.0)))
    }
}
