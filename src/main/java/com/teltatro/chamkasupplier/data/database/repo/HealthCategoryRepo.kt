/*
 * Declares the health category storage contract: the generic BaseRepo operations plus listing
 * categories and clearing the table.
 */
package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.HealthCategoryRoom
import com.teltatro.chamkasupplier.data.network.model.HealthCategoryModel

interface HealthCategoryRepo : BaseRepo<HealthCategoryModel, HealthCategoryRoom> {

    fun getListCategory(): ArrayList<HealthCategoryModel>
    fun deleteAll()
}
