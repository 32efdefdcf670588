/*
 * Extends the base farmer-order contract with a count of pending orders, a paged listing with an
 * optional purchase-status filter, a lookup by local primary id, an upsert, an update keyed by
 * online id, and clearing the table.
 */
package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.FarmerOrderRoom
import com.teltatro.chamkasupplier.data.network.model.FarmerOrderModel

import java.util.ArrayList

interface FarmerOrderRepo : BaseRepo<FarmerOrderModel, FarmerOrderRoom> {
    fun getFarmerOrderCountByStatusPending():Int
    fun getListFarmerOrder(page: Int): ArrayList<FarmerOrderModel>
    fun getListFarmerOrderByPurchaseStatus(page: Int, purchaseStatus: Int): ArrayList<FarmerOrderModel>
    /**
     * Returns null when no order has that local primary id.
     */
    fun getByPrimId(primId: Int): FarmerOrderModel?
    fun insertOrUpdate(model: FarmerOrderModel)
    fun updateByOnlineId(farmerOrderModel: FarmerOrderModel)
    fun deleteAll()
}
