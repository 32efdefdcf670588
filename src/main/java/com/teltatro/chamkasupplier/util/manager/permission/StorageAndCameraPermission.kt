/*
 * Treats write storage and camera as one group that is granted only when both are held. Every
 * callback carries STORAGE_CAMERA, and the result handler reports denial if either entry in
 * grantResults was refused.
 */
package com.teltatro.chamkasupplier.util.manager.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager.Companion.STORAGE_CAMERA

class StorageAndCameraPermission : AppPermission {

    override fun requestPermission(context: Context, permissionListener: PermissionListener) {
        val permissions= arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        // Collects the permissions still missing; an empty list sends success without any prompt.
        val result = permissions.filter {
                ContextCompat.checkSelfPermission(
                    context, it
                )!= PackageManager.PERMISSION_GRANTED
            }


        when {
            result.isEmpty() -> permissionListener.onPermissionGranted(STORAGE_CAMERA)
            else ->
                // One request, however many are missing.
                result.first().let {
                    if (ContextCompat.checkSelfPermission(
                            context, it
                        )
                        != PackageManager.PERMISSION_GRANTED) {

                        // Both permissions are requested even if only one is missing, so
                        // grantResults always has two entries in this array's order.
                        permissionListener.onRequestPermission(
                            permissions, STORAGE_CAMERA
                        )
                    }
                }
            }
        }



    override fun permissionResult(grantResults: IntArray, permissionListener: PermissionListener) {
        // An empty result array, as after an interrupted request, sends no callback, so the
        // listener hears nothing.
        if (grantResults.isNotEmpty()) {
            // For granted then denied the filtered list has one entry, so the group is reported
            // denied.
            val result = grantResults.filter {
                it != PackageManager.PERMISSION_GRANTED
            }
            if (result.isEmpty()) {
                permissionListener.onPermissionGranted(STORAGE_CAMERA)
            } else {
                permissionListener.onPermissionDenied(STORAGE_CAMERA)
            }
        }
    }

    override fun isPermissionGrand(context: Context): Boolean {

        // Lists the same two permissions as requestPermission in reverse order; the all-granted
        // check does not depend on order.
        val permissions= arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val result = permissions.filter {
                ContextCompat.checkSelfPermission(
                    context, it
                )!= PackageManager.PERMISSION_GRANTED
            }
       return  result.isEmpty()

    }
}
