/*
 * Gives BaseSingleResponse a concrete ActivityModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.ActivityModel
import com.teltatro.chamkasupplier.data.network.response.base.BaseSingleResponse

class ActivitySingleResponse : BaseSingleResponse<ActivityModel>()
