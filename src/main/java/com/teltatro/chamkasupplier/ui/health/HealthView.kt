/*
 * View callback receiving health categories and whether they follow a server sync.
 */
package com.teltatro.chamkasupplier.ui.health

import com.teltatro.chamkasupplier.data.network.model.HealthCategoryModel
import com.teltatro.chamkasupplier.ui.base.BaseView

import java.util.ArrayList

interface HealthView : BaseView {
    fun onHealthCategoryResponse(fromSync: Boolean, list: ArrayList<HealthCategoryModel>)
}
