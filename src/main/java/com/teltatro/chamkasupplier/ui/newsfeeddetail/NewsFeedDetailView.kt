/*
 * Declares the callback through which the presenter hands the detail screen its loaded feed item,
 * which may be null.
 */
package com.teltatro.chamkasupplier.ui.newsfeeddetail

import com.teltatro.chamkasupplier.data.network.model.BaseFeedModel
import com.teltatro.chamkasupplier.ui.base.BaseView

interface NewsFeedDetailView : BaseView {
    fun onDataResponse(data: BaseFeedModel?)
}
