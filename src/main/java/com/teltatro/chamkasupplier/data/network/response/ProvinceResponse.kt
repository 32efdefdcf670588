/*
 * Gives BasePagingResponse a concrete ProvinceModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.ProvinceModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class ProvinceResponse : BasePagingResponse<ProvinceModel>()
