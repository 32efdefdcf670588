/*
 * Manages the write external storage permission. Each outcome reaches the listener tagged
 * WRITE_EXTERNAL_STORAGE, and a system prompt is requested only when the permission is missing.
 */
package com.teltatro.chamkasupplier.util.manager.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager.Companion.WRITE_EXTERNAL_STORAGE

class StoragePermission : AppPermission {

    override  fun requestPermission(context: Context, permissionListener: PermissionListener) {
        // An already granted permission skips the prompt, and onPermissionGranted runs
        // synchronously inside this call.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionListener.onRequestPermission(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), WRITE_EXTERNAL_STORAGE
            )
        } else {
            permissionListener.onPermissionGranted(WRITE_EXTERNAL_STORAGE)
        }
    }

    override   fun permissionResult(grantResults: IntArray, permissionListener: PermissionListener) {
        // A single permission was requested, so index 0 decides. An empty array, as after an
        // interrupted request, is reported as denied.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            permissionListener.onPermissionGranted(WRITE_EXTERNAL_STORAGE)
        } else {
            permissionListener.onPermissionDenied(WRITE_EXTERNAL_STORAGE)
        }
    }

    override   fun isPermissionGrand(context: Context): Boolean {
        // A read-only check that never prompts the user or calls the listener.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
    }
}
