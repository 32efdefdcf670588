/*
 * Holds one sale listing's fields as nullable properties on top of BaseModel; only unit has a
 * non-null default.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import java.util.Date

class FarmerSaleInfoModel : BaseModel() {
    var id: Int? = null
    var prim_Id: Int? = null
    var commodity_id: Int? = null
    var title: String? = null
    var description: String? = null
    var price: Double? = null
    var ability: Int? = null
    var discount: Double? = null
    /**
     * Defaults to UnitType.KG's code, so unit is never null, even before any value is set.
     */
    var unit : String = UnitType.KG.code
    var created_date: Date? = null
    var ability_type: Int? = null
    var pictures: ArrayList<String>? = null

    var tempPictures : ArrayList<SaleInfoPhotoModel>? = null

}
