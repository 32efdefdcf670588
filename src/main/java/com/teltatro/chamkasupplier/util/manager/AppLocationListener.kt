/*
 * Callbacks a location source reports through: a refresh, a possibly null fix, an integer error,
 * or a resolvable settings problem.
 */
package com.teltatro.chamkasupplier.util.manager

import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException

interface AppLocationListener {
    fun onLocationRefresh()
    fun onLocationSuccess(location: Location?)
    fun onLocationError(msg: Int)
    fun onLocationSetting(exception: ResolvableApiException)
}
