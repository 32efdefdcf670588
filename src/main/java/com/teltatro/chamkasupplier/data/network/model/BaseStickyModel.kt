/*
 * Adds four nullable transient fields to BaseModel for its subclasses, which keeps them out of
 * Java serialization and default Gson output.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel

open class BaseStickyModel : BaseModel() {
    @Transient var stickyTitle: String? = null
    @Transient var time: String? = null
    @Transient var color: Int? = null
    @Transient var viewType: Int? = null
}
