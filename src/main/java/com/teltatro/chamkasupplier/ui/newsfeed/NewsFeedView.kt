/*
 * Callbacks through which the presenter delivers commodity lists, one for each source: remote and
 * local.
 */
package com.teltatro.chamkasupplier.ui.newsfeed

import com.teltatro.chamkasupplier.data.network.model.CommodityModel
import com.teltatro.chamkasupplier.ui.base.BaseView

interface NewsFeedView : BaseView {
    fun onCommodityResponse(lstResult: ArrayList<CommodityModel>)
    fun onCommodityResponseLocal(lstResult: ArrayList<CommodityModel>)
}
