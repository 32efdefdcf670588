/*
 * Gives BasePagingResponse a concrete ProductModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.ProductModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class ProductResponse: BasePagingResponse<ProductModel>()
