/*
 * Receives the intentStr string and TransactionModel when TransDialog's edit icon is tapped.
 */
package com.teltatro.chamkasupplier.util.dialog

import com.teltatro.chamkasupplier.data.network.model.TransactionModel

interface TransClickListener {
    fun onClick(intentStr: String, model: TransactionModel)
}
