/*
 * Declares the calls a news feed detail screen makes to its presenter: loading an item by id and
 * feed type, updating its state or attachment title, and tracking a view.
 */
package com.teltatro.chamkasupplier.ui.newsfeeddetail

import com.teltatro.chamkasupplier.ui.base.BasePresenter
import com.teltatro.chamkasupplier.ui.base.FeedType

interface NewsFeedDetailPresenter : BasePresenter<NewsFeedDetailView> {
    fun getDataById(itemId: Int, feedType: FeedType)
    fun updateState(id: Int, state: Int, feedType: FeedType)
    fun updateAttachmentTitle(id: Int, fileName: String, feedType: FeedType)
    fun trackView(feedType: FeedType, id: Int)
}
