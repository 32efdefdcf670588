package com.teltatro.chamkasupplier.data.network.response.base

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The rows the server sends under "data"; null when the body has none.
 */
open class BaseResponse<M : BaseModel> {
    @Expose
    @SerializedName("data")
    var types: ArrayList<M>? = null
}
