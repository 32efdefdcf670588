/*
 * View callback telling the farmer order detail screen an update succeeded.
 */
package com.teltatro.chamkasupplier.ui.farmer_order_detail

import com.teltatro.chamkasupplier.ui.base.BaseView

interface FarmerOrderDetailView : BaseView {
    fun onFarmerOrderUpdateSuccess()
}
