/*
 * Holds a nullable disaster type, four location ids, a description and an optional list of
 * DisasterPhotoModel entries, all of which start as null.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel

class DisasterModel : BaseModel() {
    var disaster_type: Int? = null
    var commune_id: Int? = null
    var district_id: Int? = null
    var province_id: Int? = null
    var village_id: Int? = null
    var description: String? = null
    var listPhoto: ArrayList<DisasterPhotoModel>? = null
}
