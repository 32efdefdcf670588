/*
 * Groups VAT, a delivery fee and a list of ProductRequest lines.
 */
package com.teltatro.chamkasupplier.data.network.request

import java.util.ArrayList

class PurchaseItem {
    var vat: String? = null
    var delivery_fee: Double? = null
    var products: ArrayList<ProductRequest>? = null
}
