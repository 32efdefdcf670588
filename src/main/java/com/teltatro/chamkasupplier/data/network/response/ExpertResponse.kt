/*
 * Gives BasePagingResponse a concrete ExpertModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.ExpertModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class ExpertResponse : BasePagingResponse<ExpertModel>()
