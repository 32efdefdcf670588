/*
 * Gives BasePagingResponse a concrete FarmerSaleInfoModel subclass, whose superclass signature
 * keeps the type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.FarmerSaleInfoModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class FarmerSaleInfoResponse : BasePagingResponse<FarmerSaleInfoModel>()
