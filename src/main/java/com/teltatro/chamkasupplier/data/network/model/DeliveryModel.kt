/*
 * Same delivery fields as DeliveryInfo, except that the coordinates are named latitude and
 * longitude.
 */
package com.teltatro.chamkasupplier.data.network.model

class DeliveryModel {
    var name: String? = null
    var phone: String? = null
    var address: String? = null
    var note: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
}
