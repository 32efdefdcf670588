package com.teltatro.chamkasupplier.data.network.model

/**
 * One filter chip of the orders screen; purchaseStatus 0 stands for all.
 */
class PurchaseStatusModel {
    var name: String? = null
    var purchaseStatus: Int = 0
}
