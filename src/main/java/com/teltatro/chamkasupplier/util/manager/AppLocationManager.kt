/*
 * Gives the app the device location in two ways: continuous updates through a GoogleApiClient, and
 * one-shot reads of the last known location through the fused provider client. It also offers
 * Geocoder lookups that turn a LatLng into text. The expected order is initGoogleClient to build
 * and connect the client, then checkLocationSetting, which builds the shared request and calls
 * startGetLocation when the device settings allow it. Updates then reach onLocationChanged, and
 * results and errors from settings checks, updates and location changes go through
 * appLocationListener, which must be assigned before any of these callbacks run. stopGetLocation
 * removes the updates and disconnects the client.
 */
package com.teltatro.chamkasupplier.util.manager

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import com.teltatro.chamkasupplier.R
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import timber.log.Timber
import java.io.IOException
import java.util.Locale

class AppLocationManager(
    private val context: Context
) : LocationListener {
    /**
     * Updates are requested about once per 60000 ms, yet may be delivered as close as 10000 ms
     * apart.
     */
    companion object {
        // 1 minute
        const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 60000
        // 10 second
        const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
    }

    /**
     * Receives settings, refresh, success and error callbacks; being lateinit, reading it before
     * assignment throws UninitializedPropertyAccessException, so set it before checking settings
     * or starting updates.
     */
    lateinit var appLocationListener: AppLocationListener
    /**
     * Built once by getLocationRequest and reused by startGetLocation for the update request.
     */
    private var locationRequest: LocationRequest? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Assigned only in initGoogleClient; until then startGetLocation and stopGetLocation only log
     * an error.
     */
    private var googleApiClient: GoogleApiClient? = null

    /**
     * Creates the high-accuracy request on the first call and caches it, so fn receives the same
     * instance on every call.
     */
    private fun getLocationRequest(fn: (LocationRequest) -> Unit) {
        if (locationRequest == null) {
            val locationRequest = LocationRequest.create()
            locationRequest.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            locationRequest.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            this.locationRequest = locationRequest
            fn(locationRequest)
        } else
            fn(locationRequest!!)
    }

    /**
     * Asks the settings client whether the device can satisfy the request: success goes straight
     * to startGetLocation, a resolvable failure hands the exception to the listener so resolution
     * can be started, and any other failure is only logged.
     */
    fun checkLocationSetting() {
        getLocationRequest {
            val locationSettingRequestBuilder = LocationSettingsRequest.Builder().addLocationRequest(it)

            val settingsClient = LocationServices.getSettingsClient(context)
            val task: Task<LocationSettingsResponse> =
                settingsClient.checkLocationSettings(locationSettingRequestBuilder.build())
            task.addOnSuccessListener {
                Timber.d("User turn on GPS.")
                startGetLocation()
            }
            task.addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    Timber.d("Show the dialog to turn on GPS. ")
                    appLocationListener.onLocationSetting(e)
                } else Timber.d("Location settings are inadequate, and cannot be fixed here. Dialog not created.")
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun startGetLocation() {
        // When the client is not yet connected this only starts connecting and requests nothing;
        // since onConnected just logs, the method has to be called again once the client is
        // connected.
        googleApiClient?.apply {
            if (isConnected) {
                //Try to get location update
                LocationServices.FusedLocationApi.requestLocationUpdates(
                    googleApiClient,
                    locationRequest,
                    this@AppLocationManager
                ).setResultCallback {
                    Timber.d("Start Location Updates.")
                    // Called with the request's result, whose status is not inspected here.
                    appLocationListener.onLocationRefresh()
                }
            } else {
                googleApiClient?.connect()
                Timber.d("StopLocationUpdates >>> Not yet connected to GoogleApiClient")
            }
        } ?: Timber.e("GoogleApiClient is null")
    }

    /**
     * Removes this listener's updates, then disconnects, so a later startGetLocation finds the
     * client disconnected and first has to reconnect.
     */
    fun stopGetLocation() {
        googleApiClient?.apply {
            //Try to stop location update
            if (this.isConnected) {
                LocationServices.FusedLocationApi.removeLocationUpdates(
                    googleApiClient,
                    this@AppLocationManager
                ).setResultCallback { // Do nothing is good.
                }

                googleApiClient!!.disconnect()
            } else Timber.d("StopLocationUpdates >>> not yet Connected to GoogleApiClient")
        } ?: Timber.e("GoogleApiClient is null")
    }

    /**
     * Reads the fused provider's last known location, creating the client on first use; completion
     * gets null when the task fails, when no location is cached, or when a call throws
     * synchronously.
     */
    @SuppressLint("MissingPermission")
    fun getDeviceLocation(completion: (deviceLocation: Location?) -> Unit) {
        try {
            if (fusedLocationProviderClient == null)
                fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
            val locationResult = fusedLocationProviderClient!!.lastLocation
            locationResult.addOnCompleteListener {task ->
                if (task.isSuccessful) {
                    completion(task.result)
                } else completion(null)
            }

        } catch (exception: Exception) {
            Timber.e(exception.localizedMessage)
            completion(null)
        }
    }

    /**
     * Returns the first result's admin area; null when the geocoder returns null or throws,
     * including the index error that an empty result list raises.
     */
    fun getCityAddress(latLng: LatLng): String? {
        val geocode = Geocoder(context, Locale.getDefault())
        var address: String? = null
        try {
            val addresses = geocode.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (addresses != null) {
                address = addresses[0].adminArea.toString()
            } else Timber.d("No address found!")
        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            Timber.d("Cannot get address!")
        }
        return address
    }

    /**
     * Returns null when the lookup returns null or throws; an empty result list also gives null,
     * because indexing it throws and the exception is caught.
     */
    fun getCompleteAddressString(latLng: LatLng): String? {
        val geocoder = Geocoder(context, Locale.getDefault())
        var strAdd: String? = null
        try {
            val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
            if (addresses != null) {

                val state = addresses[0].adminArea
                val city = addresses[0].subAdminArea
                val country = addresses[0].countryName
                val route = addresses[0].featureName
                val returnedAddress = addresses[0]
                val strReturnedAddress = StringBuilder("")

                // With a state, the result is "feature, sub-admin area, state, country" on one
                // line, leaving out the parts the result lacks. Without one, every address line is
                // joined, each followed by "\n".
                if (state != null) {
                    // Example: feature "12", no sub-admin area, state "S", country "C" gives "12,
                    // S, C", since listOfNotNull drops the missing part.
                    strAdd = listOfNotNull(route, city, state, country).joinToString(", ")
                } else {
                    // maxAddressLineIndex is -1 when the address has no lines, so the loop runs
                    // zero times and the result is an empty string.
                    for (i in 0..returnedAddress.maxAddressLineIndex) {
                        strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n")
                    }
                    strAdd = strReturnedAddress.toString()
                }
                // In the state branch the builder is never filled, so this logs an empty line.
                Timber.d(strReturnedAddress.toString())
            } else {
                Timber.d("No address found!")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.d("Cannot get address!")
        }
        return strAdd
    }

    /**
     * Gives "locality\ncountry" for the first result, or the country alone without a locality.
     * Gives an empty string when there is no result or an IOException occurs.
     */
    fun getAddressString(latLng: LatLng): String {
        val address = StringBuilder()
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses: MutableList<Address> =
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)

            if (addresses.size > 0) {
                val fetchedAddress: Address = addresses[0]
                fetchedAddress.locality?.let { address.append(it).append("\n") }
                address.append(fetchedAddress.countryName)
            }
        } catch (e: IOException) {
            Timber.e(e.localizedMessage)
        }

        return address.toString()
    }

    /**
     * Builds the GoogleApiClient for the location services API and connects it.
     */
    fun initGoogleClient() {
        // Both connection callbacks only log, so connecting starts no location updates by itself.
        googleApiClient = GoogleApiClient.Builder(context)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnected(bundle: Bundle?) {
                    Timber.d("Connected to GoogleApiClient")
                }

                override fun onConnectionSuspended(i: Int) {
                    Timber.d("Connection suspended")
                }
            })
            .addOnConnectionFailedListener { connectionResult ->
                Timber.e(
                    "Connection failed: ConnectionResult.getErrorCode() = %s",
                    connectionResult.errorCode
                )
            }
            .addApi(LocationServices.API)
            .build()

        googleApiClient?.apply {
            connect()
        }
    }

    // region Google Location Listener
    override fun onLocationChanged(location: Location?) {
        // A null fix is reported as an error carrying the cannot_get_location string resource;
        // otherwise the fix goes to onLocationSuccess.
        if (location == null)
            appLocationListener.onLocationError(R.string.cannot_get_location)
        else location.apply { appLocationListener.onLocationSuccess(location) }
    }
    // endregion
}
