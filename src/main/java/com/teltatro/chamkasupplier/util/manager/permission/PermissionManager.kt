/*
 * Maps request codes to permission handlers. The code a handler passes to onRequestPermission can
 * later fetch a matching handler, which then interprets the grant results.
 */
package com.teltatro.chamkasupplier.util.manager.permission

class PermissionManager {

    companion object {
        const val REQUEST_FINE_LOCATION = 1000
        const val WRITE_EXTERNAL_STORAGE = 1001
        const val STORAGE_CAMERA = 1003
        const val PERMISSION_CAMERA = 1004
        const val STORAGE_CAMERA_AUDIO = 1005

    }

    /**
     * Builds a new handler on each call. An unmapped code, for example 1002, returns null.
     */
    fun getPermission(permissionCode: Int): AppPermission? {
        when (permissionCode) {
            REQUEST_FINE_LOCATION -> return LocationPermission()
            WRITE_EXTERNAL_STORAGE -> return StoragePermission()
            STORAGE_CAMERA -> return StorageAndCameraPermission()
            PERMISSION_CAMERA -> return CameraPermission()
            STORAGE_CAMERA_AUDIO -> return StorageAndCameraAudioPermission()

        }
        return null

    }

}
