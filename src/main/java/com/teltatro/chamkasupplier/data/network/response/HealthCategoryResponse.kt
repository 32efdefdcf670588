/*
 * Gives BasePagingResponse a concrete HealthCategoryModel subclass, whose superclass signature
 * keeps the type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.HealthCategoryModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class HealthCategoryResponse : BasePagingResponse<HealthCategoryModel>()
