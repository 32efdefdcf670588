/*
 * Gives BasePagingResponse a concrete NewsModel subclass, whose superclass signature keeps the
 * type argument at runtime.
 */
package com.teltatro.chamkasupplier.data.network.response

import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.data.network.response.base.BasePagingResponse

class NewsResponse : BasePagingResponse<NewsModel>()
