package com.teltatro.chamkasupplier.data.network.response.base

import com.teltatro.chamkasupplier.data.database.base.BaseModel

/**
 * Base of the single-row responses; none of them is read anywhere yet.
 */
open class BaseSingleResponse<M : BaseModel>
