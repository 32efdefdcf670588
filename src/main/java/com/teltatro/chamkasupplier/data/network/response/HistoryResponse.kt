/*
 * Gives BasePagingResponse a concrete HistoryModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.HistoryModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class HistoryResponse : BasePagingResponse<HistoryModel>()
