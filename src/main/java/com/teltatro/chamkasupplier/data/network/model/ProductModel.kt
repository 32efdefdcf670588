package com.teltatro.chamkasupplier.data.network.model

import com.google.gson.JsonObject
import java.util.Date

/**
 * A supplier's product; galleries maps each gallery key to its image URL.
 */
class ProductModel : BaseStickyModel() {
    var id: Int? = null
    var name: String? = null
    var product_id: String? = null
    var barcode: String? = null
    var sku: String? = null
    var unit_price: Double? = null
    var description: String? = null
    var category: Int? = null
    var picture: String? = null
    var galleries: JsonObject? = null
    var supplier_info: JsonObject? = null
    var created_date: Date? = null
}
