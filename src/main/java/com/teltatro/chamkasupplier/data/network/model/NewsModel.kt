package com.teltatro.chamkasupplier.data.network.model

/**
 * Extends BaseFeedModel with one nullable is_news field, null until set.
 */
class NewsModel : BaseFeedModel() {
    var is_news: Int? = null
}
