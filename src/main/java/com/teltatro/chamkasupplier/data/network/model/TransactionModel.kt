/*
 * BaseModel subclass that adds a single nullable note string to the transaction.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel

class TransactionModel : BaseModel() {
    var note: String? = null
}
