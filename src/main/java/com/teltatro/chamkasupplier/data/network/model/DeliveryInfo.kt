/*
 * Delivery contact, address, note and coordinates, with the longitude held in a property named
 * long.
 */
package com.teltatro.chamkasupplier.data.network.model

class DeliveryInfo {
    var name: String? = null
    var phone: String? = null
    var address: String? = null
    var note: String? = null
    var lat: Double? = null
    var long: Double? = null
}
