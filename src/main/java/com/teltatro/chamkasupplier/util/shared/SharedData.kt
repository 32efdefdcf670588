/*
 * Holds a registration request, an activity and a user, and pushes each newly assigned value, null
 * included, to every java.util.Observable observer.
 */
package com.teltatro.chamkasupplier.util.shared

import com.teltatro.chamkasupplier.data.network.model.ActivityModel
import com.teltatro.chamkasupplier.data.network.model.UserModel
import com.teltatro.chamkasupplier.data.network.request.RegisterRequest
import java.util.Observable

class SharedData : Observable() {
    var request: RegisterRequest? = null
        set(value) {
            field = value

            // Observable only notifies after setChanged. All three properties share one channel,
            // so observers must tell updates apart by the argument's type.
            setChanged()
            notifyObservers(value)
        }

    var activity: ActivityModel? = null
        set(value) {
            field = value

            setChanged()
            notifyObservers(value)
        }

    var user: UserModel? = null
        set(value) {
            field = value

            setChanged()
            notifyObservers(value)
        }
}
