/*
 * Carries one sale report: nested sale item, buyer and delivery records plus amounts, status,
 * notes and date, all nullable and null until set.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import java.util.Date

class FarmerSaleReportModel : BaseModel() {
    var sale_item_info: SaleItemInfo? = null
    var buyer_info: BuyerInfo? = null
    var delivery_info: DeliveryInfo? = null
    var total: Double? = null
    var vat: Int? = null
    var trans_note: String? = null
    var pictures: ArrayList<String>? = null
    var id: Int? = null
    var price: Double? = null
    var quantity: Int? = null
    /**
     * Unlike price and the totals, discount is an Int, so it cannot hold a fractional value.
     */
    var discount: Int? = null
    var note: String? = null
    var sub_total: Double? = null
    var created_date: Date? = null
    var trans_status: Int? = null
}
