/*
 * Holds the fields of a farmer's sale listing as a mutable request body; the last four fields are
 * transient and carry local state only.
 */
package com.teltatro.chamkasupplier.data.network.request

import com.teltatro.chamkasupplier.data.network.model.SaleInfoPhotoModel
import com.teltatro.chamkasupplier.data.network.model.UnitType

import java.util.ArrayList
import java.util.Date

class FarmerSaleRequest {

    var title: String? = null
    var description: String? = null
    /**
     * Unlike the other fields, unit is non-null and starts as UnitType.KG's code.
     */
    var unit: String = UnitType.KG.code
    var price: Double? = null
    var discount: Double? = null
    var ability: Int? = null
    var ability_type: Int? = null
    var commodity_id: Int? = null
    var created_date: Date? = null

    /**
     * Transient fields are skipped by serializers that honour the JVM modifier.
     */
    @Transient
    var id: Int? = null
    @Transient
    var primId: Int? = null
    @Transient
    var listPhoto: ArrayList<SaleInfoPhotoModel>? = null
    @Transient
    var isChangeImage: Boolean = false
}
