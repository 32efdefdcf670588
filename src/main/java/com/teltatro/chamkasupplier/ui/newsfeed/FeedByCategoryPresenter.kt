/*
 * Contract for a category feed presenter that loads, syncs and saves either news or health items,
 * chosen by FeedType.
 */
package com.teltatro.chamkasupplier.ui.newsfeed

import com.teltatro.chamkasupplier.ui.base.BasePresenter
import com.teltatro.chamkasupplier.ui.base.FeedType

interface FeedByCategoryPresenter : BasePresenter<FeedByCategoryView> {
    fun getData(commodity: Int, fromSync: Boolean, feedType: FeedType)
    fun syncData(commodity: Int, feedType: FeedType, completion: (Boolean) -> Unit)
    fun <T> updateData(item: T, feedType: FeedType)
}
