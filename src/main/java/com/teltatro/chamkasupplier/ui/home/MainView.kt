package com.teltatro.chamkasupplier.ui.home

import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.ui.base.BaseView

interface MainView : BaseView {
    fun onGetTotalItem(total: Int)
    /**
     * fromSync is true when the list follows a sync attempt.
     */
    fun onNewsFeedResponse(lstResult: ArrayList<NewsModel>, fromSync : Boolean)
}
