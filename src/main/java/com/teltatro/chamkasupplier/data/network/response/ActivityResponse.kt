/*
 * Gives BasePagingResponse a concrete ActivityModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.ActivityModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class ActivityResponse : BasePagingResponse<ActivityModel>()
