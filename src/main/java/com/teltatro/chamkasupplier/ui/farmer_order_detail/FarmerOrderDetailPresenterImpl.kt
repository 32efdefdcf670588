/*
 * Farmer order detail presenter built on the shared base presenter, which keeps the attached view,
 * taking an update's status, sale id, note and parameter map.
 */
package com.teltatro.chamkasupplier.ui.farmer_order_detail

import com.teltatro.chamkasupplier.ui.base.BasePresenterImpl

import java.util.HashMap

class FarmerOrderDetailPresenterImpl : BasePresenterImpl<FarmerOrderDetailView>(), FarmerOrderDetailPresenter {
    override fun updateFarmerOrderDetail(
        status: Int,
        sale_id: Int,
        note: String,
        param: HashMap<String, String>
    ) {

    }

}
