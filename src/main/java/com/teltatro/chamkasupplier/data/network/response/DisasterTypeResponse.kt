/*
 * Gives BasePagingResponse a concrete DisasterTypeModel subclass, whose superclass signature keeps
 * the type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.DisasterTypeModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class DisasterTypeResponse : BasePagingResponse<DisasterTypeModel>()
