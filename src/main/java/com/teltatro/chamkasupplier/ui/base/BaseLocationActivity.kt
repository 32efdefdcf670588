/*
 * Base activity for location-aware screens. On creation it builds an AppLocationManager, connects
 * its listener and starts the Google client, then asks for the fine-location permission.
 * requestPermission gets an AppPermission that calls back through permissionListener. The system
 * result arrives in onRequestPermissionsResult and goes back to that same AppPermission, and a
 * grant starts the location-settings check. Each fix is stored in location. Subclasses implement
 * onLocationUpdate, which runs on refresh, and updates stop in onDestroy.
 */
package com.teltatro.chamkasupplier.ui.base

import android.content.IntentSender
import android.location.Location
import android.os.Bundle
import com.teltatro.chamkasupplier.R
import com.teltatro.chamkasupplier.util.manager.AppLocationListener
import com.teltatro.chamkasupplier.util.manager.AppLocationManager
import com.teltatro.chamkasupplier.util.manager.permission.AppPermission
import com.teltatro.chamkasupplier.util.manager.permission.PermissionListener
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

abstract class BaseLocationActivity : BaseActivity() {

    private lateinit var locationPermission: AppPermission

    var location: Location? = null

    var appLocationManager: AppLocationManager? = null

    var isGranted: Boolean = false

    var googleMap: GoogleMap? = null
    var isRequestCurrentLocation = false

    /**
     * The null check means the manager is created and wired only once, but the permission request
     * runs on every call.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        if (appLocationManager == null) {
            appLocationManager = AppLocationManager(this)
            with(appLocationManager) {
                this!!.appLocationListener = locationListener
                this.initGoogleClient()
            }
        }
        requestPermission()
    }

    /**
     * Relies on requestPermission having already set locationPermission; otherwise reading the
     * lateinit field throws. Results for other request codes are ignored here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (PermissionManager.REQUEST_FINE_LOCATION == requestCode) {
            locationPermission.permissionResult(grantResults, permissionListener)
        }
    }


    fun requestPermission() {
        // The !! throws if the permission manager has nothing registered for REQUEST_FINE_LOCATION.
        locationPermission = permissionManager.getPermission(PermissionManager.REQUEST_FINE_LOCATION)!!
        locationPermission.requestPermission(this, permissionListener)
    }

    private val permissionListener: PermissionListener = object : PermissionListener {

        // Sends the request through the Activity, so the result returns to this activity's
        // onRequestPermissionsResult.
        override fun onRequestPermission(permissions: Array<String>, resultPermissionCode: Int) {
            this@BaseLocationActivity.requestPermissions(permissions, resultPermissionCode)
        }

        override fun onPermissionGranted(resultPermissionCode: Int) {
            // isGranted is set for any granted code, but only REQUEST_FINE_LOCATION starts the location
            // settings check.
            isGranted = true
            when (resultPermissionCode) {

                PermissionManager.REQUEST_FINE_LOCATION -> appLocationManager?.checkLocationSetting()

            }

        }

        // Every denied code shows the same explanation message.
        override fun onPermissionDenied(resultPermissionCode: Int) {
            onError(R.string.permission_denied_explanation)
        }
    }

    private val locationListener = object : AppLocationListener {
        override fun onLocationSuccess(location: Location?) {
            this@BaseLocationActivity.location = location
            // One-shot flag, cleared before the camera moves so later fixes only update location.
            // Example: with the flag set, a fix at 12.9, 77.6 zooms the map there at level 16, and
            // the next fix only updates location.
            if (isRequestCurrentLocation) {
                isRequestCurrentLocation = false
                // If googleMap is still null, the map is not touched but the flag is cleared all
                // the same.
                googleMap?.apply {
                    isMyLocationEnabled = true
                    // A null location still turns on the my-location layer but leaves the camera
                    // where it is.
                    location?.run {
                        animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), 16f))
                    }
                }
            }
        }

        override fun onLocationRefresh() {
            this@BaseLocationActivity.onLocationUpdate()
        }
        // Every location error is reported with the error_no_location_found string.
        override fun onLocationError(msg: Int) {
            this@BaseLocationActivity.onError(R.string.error_no_location_found)
        }

        // Opens the system prompt to change location settings; the user's answer returns through
        // onActivityResult under that request code.
        override fun onLocationSetting(exception: ResolvableApiException) {
            try {
                // 200: request code for the location settings resolution
                exception.startResolutionForResult(this@BaseLocationActivity, 200)
            } catch (sendEx: IntentSender.SendIntentException) {
                // Ignore the error.
                Timber.d("PendingIntent unable to execute request.")
            }

        }
    }

    abstract fun onLocationUpdate()

    /**
     * Stops location updates once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        appLocationManager?.stopGetLocation()
    }
}
