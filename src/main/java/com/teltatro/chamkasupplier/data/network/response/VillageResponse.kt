/*
 * Gives BasePagingResponse a concrete VillageModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.VillageModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class VillageResponse : BasePagingResponse<VillageModel>()
