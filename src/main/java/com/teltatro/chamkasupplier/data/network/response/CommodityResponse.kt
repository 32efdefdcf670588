/*
 * Gives BasePagingResponse a concrete CommodityModel subclass, whose superclass signature keeps
 * the type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.CommodityModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class CommodityResponse : BasePagingResponse<CommodityModel>()
