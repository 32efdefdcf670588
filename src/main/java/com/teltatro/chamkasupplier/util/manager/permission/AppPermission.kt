/*
 * One permission group behind a shared contract: request it, read the system result, or check
 * whether it is already held.
 */
package com.teltatro.chamkasupplier.util.manager.permission

import android.content.Context

interface AppPermission {
    fun requestPermission(context: Context, permissionListener: PermissionListener)

    fun permissionResult(grantResults: IntArray, permissionListener: PermissionListener)

    fun isPermissionGrand(context: Context): Boolean
}
