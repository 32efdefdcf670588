/*
 * Pairs a feed id and a FeedType with an integer is_liked value, all of which are nullable and
 * start as null.
 */
package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import com.teltatro.chamkasupplier.ui.base.FeedType

class EmotionModel : BaseModel() {
    var is_liked: Int? = null
    var feed_type: FeedType? = null
    var feed_id: Int? = null
}
