/*
 * Receives permission outcomes; the integer code says which group a callback belongs to and pairs
 * a request with its result.
 */
package com.teltatro.chamkasupplier.util.manager.permission

interface PermissionListener {
    fun onRequestPermission(permissions: Array<String>, resultPermissionCode: Int)
    fun onPermissionGranted(resultPermissionCode: Int)
    fun onPermissionDenied(resultPermissionCode: Int)
}
