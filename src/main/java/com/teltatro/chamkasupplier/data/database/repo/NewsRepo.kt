/*
 * Declares the news store on top of BaseRepo's NewsModel-to-NewsRoom contract. It adds filtered
 * and paged reads, insert-or-update, attachment state and title updates, like changes and
 * clearing.
 */
package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.NewsRoom
import com.teltatro.chamkasupplier.data.network.model.NewsModel

interface NewsRepo : BaseRepo<NewsModel, NewsRoom> {
    fun getNews(commodity: Int?): ArrayList<NewsModel>
    fun insertOrUpdate(model: NewsModel)
    fun updateState(id: Int, state: Int)
    fun updateAttachmentTitle(id: Int, fileName: String)
    fun getMainNews(page: Int): ArrayList<NewsModel>
    fun updateLikeUnlike(newsModel: NewsModel)
    fun removeAllNews()
    fun deleteAll()
}
