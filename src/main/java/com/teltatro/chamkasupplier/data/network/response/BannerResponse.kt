/*
 * Gives BasePagingResponse a concrete BannerModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.BannerModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class BannerResponse : BasePagingResponse<BannerModel>()
