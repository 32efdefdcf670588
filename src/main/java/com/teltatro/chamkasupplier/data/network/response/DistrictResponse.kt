/*
 * Gives BasePagingResponse a concrete DistrictModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.DistrictModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class DistrictResponse : BasePagingResponse<DistrictModel>()
