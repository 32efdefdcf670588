/*
 * Extends the base response with an optional pagination block, read by Gson from the "pagination"
 * key and null when absent.
 */
package com.teltatro.chamkasupplier.data.network.response.base

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BasePagingResponse<M : BaseModel> : BaseResponse<M>() {
    @Expose
    @SerializedName("pagination")
    var pagination: Pagination? = null
}
