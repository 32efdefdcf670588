/*
 * Presenter contract for the farmer order detail screen: an order update takes a status, sale id,
 * note and string map.
 */
package com.teltatro.chamkasupplier.ui.farmer_order_detail

import com.teltatro.chamkasupplier.ui.base.BasePresenter

import java.util.HashMap

interface FarmerOrderDetailPresenter : BasePresenter<FarmerOrderDetailView> {
    fun updateFarmerOrderDetail(status : Int,sale_id: Int, note: String, param: HashMap<String, String>)
}
