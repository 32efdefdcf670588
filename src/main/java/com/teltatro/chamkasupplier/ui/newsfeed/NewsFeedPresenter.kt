/*
 * Presenter contract for loading commodities remotely or locally.
 */
package com.teltatro.chamkasupplier.ui.newsfeed

import com.teltatro.chamkasupplier.ui.base.BasePresenter

interface NewsFeedPresenter : BasePresenter<NewsFeedView> {
    fun getCommodity()
    fun getCommodityLocal()
}
