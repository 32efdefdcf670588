/*
 * Gives BasePagingResponse a concrete FarmerSaleReportModel subclass, whose superclass signature
 * keeps the type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.FarmerSaleReportModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class FarmerSaleReportResponse : BasePagingResponse<FarmerSaleReportModel>()
