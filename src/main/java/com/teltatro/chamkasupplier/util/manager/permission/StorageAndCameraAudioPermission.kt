/*
 * Treats storage, camera and audio as one group that counts as granted only when all three are
 * held. Every callback is tagged STORAGE_CAMERA_AUDIO, and a single denial in the result fails the
 * whole group.
 */
package com.teltatro.chamkasupplier.util.manager.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager.Companion.STORAGE_CAMERA_AUDIO

class StorageAndCameraAudioPermission : AppPermission {

    override fun requestPermission(context: Context, permissionListener: PermissionListener) {
        val permissions= arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

        // Keeps only the permissions not yet granted; an empty list means all three are already
        // held.
        val result = permissions.filter {
                ContextCompat.checkSelfPermission(
                    context, it
                )!= PackageManager.PERMISSION_GRANTED
            }


        when {
            result.isEmpty() -> permissionListener.onPermissionGranted(STORAGE_CAMERA_AUDIO)
            else ->
                // One request, however many are missing.
                result.first().let {
                    if (ContextCompat.checkSelfPermission(
                            context, it
                        )
                        != PackageManager.PERMISSION_GRANTED) {

                        // Passes the full array, not just the missing entries. If only audio is
                        // missing, the prompt still lists all three, and grantResults line up with
                        // this array.
                        permissionListener.onRequestPermission(
                            permissions, STORAGE_CAMERA_AUDIO
                        )
                    }
                }
        }
    }

    override fun permissionResult(grantResults: IntArray, permissionListener: PermissionListener) {
        // An empty grantResults array produces no callback at all. The single-permission handlers
        // report denial in that case.
        if (grantResults.isNotEmpty()) {
            // Any one denial fails the group: for the results granted, denied, granted, the
            // listener receives onPermissionDenied.
            val result = grantResults.filter {
                it != PackageManager.PERMISSION_GRANTED
            }
            if (result.isEmpty()) {
                permissionListener.onPermissionGranted(STORAGE_CAMERA_AUDIO)
            } else {
                permissionListener.onPermissionDenied(STORAGE_CAMERA_AUDIO)
            }
        }
    }

    override fun isPermissionGrand(context: Context): Boolean {

        // Same three permissions in a different order; filtering makes the order irrelevant to the
        // result.
        val permissions= arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
        )

        val result = permissions.filter {
                ContextCompat.checkSelfPermission(
                    context, it
                )!= PackageManager.PERMISSION_GRANTED
            }
       return  result.isEmpty()

    }
}
