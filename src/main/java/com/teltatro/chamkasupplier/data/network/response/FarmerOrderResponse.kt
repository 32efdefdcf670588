/*
 * Gives BasePagingResponse a concrete FarmerOrderModel subclass, whose superclass signature keeps
 * the type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.FarmerOrderModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class FarmerOrderResponse : BasePagingResponse<FarmerOrderModel>()
