/*
 * Commodity as a network model, matching CommodityRoom's id, name, unit and picture fields one for
 * one.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel

class CommodityModel : BaseModel() {
    var id: Int? = null
    var name: String? = null
    var unit: String? = null
    var picture: String? = null
}
