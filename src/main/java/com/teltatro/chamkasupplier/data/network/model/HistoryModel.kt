/*
 * Holds one purchase record: totals, fees, status, date, products, delivery and receipt number.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import com.google.gson.JsonObject
import java.util.Date

class HistoryModel : BaseModel() {
    var total_amount : Double? = null
    var purchase_status : Int? = null
    var products : ProductPurchase? = null
    var purchase_date : Date? = null
    var sub_total : Double? = null
    /**
     * vat is a String, unlike the Double amounts.
     */
    var vat : String? = null
    var total_discount : Double? = null
    var delivery_fee : Double? = null
    var delivery : DeliveryModel? = null
    var receipt_number : String? = null
    var id : Int? = null
    /**
     * Kept as a Gson JsonObject, so callers read its keys by hand.
     */
    var supplier_info : JsonObject? = null
}
