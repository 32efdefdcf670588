package com.teltatro.chamkasupplier.data.network.model

import com.teltatro.chamkasupplier.data.database.base.BaseModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * A news, document or farmer-care post. attachment comes from the server; attachment2 is the
 * attachment read back from the local row.
 */
open class BaseFeedModel : BaseModel() {
    var id: Int? = null
    var title: String? = null
    var description: String? = null
    var picture: String? = null
    var tags: String? = null
    var post_date: String? = null
    var total_like: Int? = null
    var is_liked: Int? = null
    var categories: JsonArray? = null
    var attachment: JsonObject? = null
    var attachment2: JsonObject? = null
    var youtube_link: String? = null
    var atta_title: String? = null
    /**
     * -1 until the attachment is downloaded.
     */
    var atta_state: Int = -1
}
