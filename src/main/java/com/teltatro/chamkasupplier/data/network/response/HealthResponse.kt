/*
 * Gives BasePagingResponse a concrete HealthModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.HealthModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class HealthResponse : BasePagingResponse<HealthModel>()
