/*
 * Stores a sale transaction counter and a location through PrefManager's instance, and hands out
 * one shared DataManager through the companion SingletonHolder. The counter lives under
 * "total_farmer_order" and reads as 0 when get yields null. The location is kept as a JSON string
 * under "lat_lng" and is turned back into a LatLng with Gson.
 */
package com.teltatro.chamkasupplier.util.manager

import android.content.Context
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager.get
import com.teltatro.chamkasupplier.util.manager.preference.PrefManager.set
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

/**
 * Manage Data Storage Handler
 */
class DataManager(private val context: Context) {

    /**
     * Companion object to create the SingletonHolder
     */
    companion object : SingletonHolder<DataManager, Context>(::DataManager)

    fun setTransSaleTotal(total: Int) {
        PrefManager.instance(context).set("total_farmer_order", total)
    }

    fun getTotalSaleTrans(): Int {
        // Falls back to 0 when get returns null.
        return PrefManager.instance(context).get<Int>("total_farmer_order") ?: 0
    }

    fun calculateTotalSaleTrans() {
        val oldValue = PrefManager.instance(context).get<Int>("total_farmer_order") ?: 0
        // The decrement stops at zero. A stored 3 becomes 2, a stored 0 stays 0, and a negative
        // value such as -2 is written back unchanged.
        setTransSaleTotal(if (oldValue > 0) (oldValue - 1) else oldValue)
    }


    /**
     * The string must be JSON that Gson can map to LatLng, because getLocation parses it that way.
     */
    fun setLocation(location: String) {
        PrefManager.instance(context).set("lat_lng", location)
    }

    fun getLocation(): LatLng? {
        val locationString = PrefManager.instance(context).get<String>("lat_lng") ?: ""
        // A missing or empty value returns null instead of being passed to Gson.
        if (locationString.isEmpty()) return null
        return Gson().fromJson(locationString, LatLng::class.java)
    }

    /**
     * Lazily creates a single instance from a one-argument constructor and keeps it.
     */
    open class SingletonHolder<out T, in A>(private val constructor: (A) -> T) {
        @Volatile
        private var instance: T? = null

        fun getInstance(arg: A): T {
            // The first check runs without the lock. The second check inside synchronized ensures
            // only one racing thread calls the constructor. Later calls ignore their arg.
            return instance ?: synchronized(this) {
                instance ?: constructor(arg).also { instance = it }
            }
        }
    }
}
