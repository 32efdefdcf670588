/*
 * Manages the fine location permission. Every callback is tagged REQUEST_FINE_LOCATION, and
 * requestPermission either asks the listener to launch the system prompt or reports immediate
 * success when the permission is already held.
 */
package com.teltatro.chamkasupplier.util.manager.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager.Companion.REQUEST_FINE_LOCATION

class LocationPermission : AppPermission {

    override fun requestPermission(context: Context, permissionListener: PermissionListener) {
        // Only fine location is checked, so holding coarse location alone still leads to a
        // request.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {

            permissionListener.onRequestPermission(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_FINE_LOCATION
            )
        } else {
            permissionListener.onPermissionGranted(REQUEST_FINE_LOCATION)
        }
    }


    override fun permissionResult(grantResults: IntArray, permissionListener: PermissionListener) {
        // An empty array, as after an interrupted request, falls to the denied branch. Otherwise
        // only the first entry decides the outcome.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionListener.onPermissionGranted(REQUEST_FINE_LOCATION)
        } else {
            permissionListener.onPermissionDenied(REQUEST_FINE_LOCATION)
        }
    }

    override fun isPermissionGrand(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }
}
