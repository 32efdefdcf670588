/*
 * Category as a network model, with the same id, name and picture that CategoryRoom stores.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel

class CategoryModel : BaseModel() {
    var id: Int? = null
    var name: String? = null
    var picture: String? = null
}
