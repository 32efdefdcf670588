/*
 * Keeps app-wide session values in one java.util.Observable; every property setter stores the
 * value, marks the object changed and notifies all registered observers with the new value as the
 * argument. Observers get no property name, so they can tell properties apart only by the value's
 * type or by reading the fields back. Every assignment notifies, even one that repeats the current
 * value.
 */
package com.teltatro.chamkasupplier.util.manager

import android.location.Location
import com.teltatro.chamkasupplier.data.network.model.BaseFeedModel
import com.teltatro.chamkasupplier.util.sealed.AppEnv
import java.util.Observable

class AppManager: Observable() {
    var isLogged: Boolean = false
        set(value) {
            field = value
            // setChanged must come before notifyObservers, which otherwise calls no observers;
            // every setter below repeats this pair.
            setChanged()
            notifyObservers(value)
        }

    var token: String? = null
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }

    var pubToken: String? = null
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }

    var userId: Int? = null
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }

    var location: Location? = null
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }

    var appEnv: AppEnv? = null
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }

    var file: ByteArray? = null
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }

    var feed: BaseFeedModel? = null
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }

    var playerID: String? = null
        set(value) {
            field = value
            setChanged()
            notifyObservers(value)
        }
}
