/*
 * Banner as a network model, with the same id, picture and description that BannerRoom stores.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel

class BannerModel : BaseModel() {
    var id: Int? = null
    var picture: String? = null
    var description: String? = null
}
