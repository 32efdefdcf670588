/*
 * Binds BasePagingResponse to TransactionModel, the same item type RevenueResponse uses.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.TransactionModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class ExpenseResponse : BasePagingResponse<TransactionModel>()
