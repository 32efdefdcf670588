/*
 * Extends BaseRequest with nullable delivery and purchase_detail strings.
 */
package com.teltatro.chamkasupplier.data.network.request

class PurchaseRequest : BaseRequest() {
    var delivery: String? = null
    var purchase_detail: String? = null
}
