/*
 * Gives BasePagingResponse a concrete CommuneModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.CommuneModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class CommuneResponse : BasePagingResponse<CommuneModel>()
