/*
 * Contract for the home screen presenter: paged news loading, server sync, saving one news item,
 * the cart total and token generation.
 */
package com.teltatro.chamkasupplier.ui.home

import com.teltatro.chamkasupplier.data.network.model.NewsModel
import com.teltatro.chamkasupplier.ui.base.BasePresenter

interface MainPresenter : BasePresenter<MainView> {
    fun getTotalItemInCart()
    fun getNews(page: Int, fromSync: Boolean)
    fun syncNews()
    fun generateToken()
    fun updateNews(item: NewsModel)
}
