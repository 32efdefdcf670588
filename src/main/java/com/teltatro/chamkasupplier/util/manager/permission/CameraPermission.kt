/*
 * Manages the camera permission and tags every listener callback with PERMISSION_CAMERA, so the
 * caller can send the system result back to this handler. requestPermission either asks the
 * listener to show the prompt or reports success at once.
 */
package com.teltatro.chamkasupplier.util.manager.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager.Companion.PERMISSION_CAMERA

class CameraPermission : AppPermission {

    override fun requestPermission(context: Context, permissionListener: PermissionListener) {
        // If the permission is already granted, no prompt appears and onPermissionGranted fires
        // synchronously.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionListener.onRequestPermission(arrayOf(Manifest.permission.CAMERA), PERMISSION_CAMERA)
        } else {
            permissionListener.onPermissionGranted(PERMISSION_CAMERA)
        }
    }

    override fun permissionResult(grantResults: IntArray, permissionListener: PermissionListener) {
        // Only one permission was requested, so only index 0 is read. An empty array, which
        // arrives when the request is interrupted, counts as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionListener.onPermissionGranted(PERMISSION_CAMERA)
        } else {
            permissionListener.onPermissionDenied(PERMISSION_CAMERA)
        }
    }

    override  fun isPermissionGrand(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
    }
}
