/*
 * Binds BaseSingleResponse to TransactionModel, the same item type RevenueSingleResponse uses.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.TransactionModel
import com.teltatro.chamkasupplier.data.network.response.base.BaseSingleResponse

class ExpenseSingleResponse : BaseSingleResponse<TransactionModel>()
