/*
 * Loads commodities through base presenter helpers and forwards each resulting list to the
 * attached news feed view.
 */
package com.teltatro.chamkasupplier.ui.newsfeed

import com.teltatro.chamkasupplier.sync.priv.CommoditySync
import com.teltatro.chamkasupplier.sync.priv.NewsSync
import com.teltatro.chamkasupplier.ui.base.BasePresenterImpl

class NewsFeedPresenterImpl(val newsSync: NewsSync, val commoditySync: CommoditySync) :
    BasePresenterImpl<NewsFeedView>(), NewsFeedPresenter {
    override fun getCommodityLocal() {

        // The callback's response and message are ignored, and view?. drops the list when no view
        // is attached.
        getBaseCommodityLocal { mRsp, lstResult, message ->
            view?.onCommodityResponseLocal(lstResult)
        }
    }

    override fun getCommodity() {
        getBaseCommodity { mRsp, lstResult, message ->
            view?.onCommodityResponse(lstResult)
        }
    }
}
