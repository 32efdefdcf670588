package com.teltatro.chamkasupplier.data.network.request

/**
 * One product line of an order, as sent back when the supplier edits quantity or price.
 */
class ProductRequest {
    var name: String? = null
    var picture: String? = null
    var quantity: Int? = null
    var unit_price: Double? = null
}
