/*
 * Receives a loaded feed list whose element type follows feedType, together with the sync flag and
 * the commodity that was requested.
 */
package com.teltatro.chamkasupplier.ui.newsfeed

import com.teltatro.chamkasupplier.ui.base.BaseView
import com.teltatro.chamkasupplier.ui.base.FeedType

interface FeedByCategoryView : BaseView {
    fun <T> onDataResponse(
        lstResult: ArrayList<T>,
        fromSync: Boolean,
        commodity: Int,
        feedType: FeedType
    )
}
