/*
 * Holds an activity's fields as a mutable request body; every field starts null except area, which
 * starts at 0, and commodity_name is transient, so serializers that honour the modifier leave it
 * out.
 */
package com.teltatro.chamkasupplier.data.network.request

class ActivityRequest {
    var from: String? = null
    var production: String? = null
    var revenues: String? = null
    var expenses: String? = null
    var commodity_id: Int? = null
    var area: Int = 0
    var id: Int? = null
    var primId: Int? = null
    @Transient
    var commodity_name: String? = null
}
