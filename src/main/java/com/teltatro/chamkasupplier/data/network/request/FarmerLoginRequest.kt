/*
 * Login fields phone, password and player_id, each a nullable string set by the caller.
 */
package com.teltatro.chamkasupplier.data.network.request

class FarmerLoginRequest {
    var phone: String? = null
    var password: String? = null
    var player_id: String? = null
}
