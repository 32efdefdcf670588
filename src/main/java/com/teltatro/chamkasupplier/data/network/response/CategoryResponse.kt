/*
 * Gives BasePagingResponse a concrete CategoryModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.CategoryModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class CategoryResponse : BasePagingResponse<CategoryModel>()
