/*
 * Unlike the other models, its numeric fields start at 0, and vat and receipt_number start as
 * empty strings rather than null. The delivery, products and supplier_info fields hold raw Gson
 * JSON trees for callers to read.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Date

class FarmerOrderModel : BaseStickyModel() {
    var id: Int = 0
    var purchase_date: Date? = null
    var total_amount: Int = 0
    var sub_total: Int = 0
    var total_discount: Int = 0
    var delivery_fee: Int = 0
    var vat: String = ""
    var receipt_number: String = ""
    var purchase_status: Int = 0
    var delivery: JsonObject? = null
    var products: JsonArray? = null
    var type: String? = null
    var supplier_info: JsonObject? = null
}
