/*
 * Room table tb_emotion storing a nullable Int liked flag for a feed item, identified by feed_id
 * and feed_type, alongside the BaseRoom columns.
 */
package com.teltatro.chamkasupplier.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.teltatro.chamkasupplier.data.database.base.BaseRoom
import com.teltatro.chamkasupplier.ui.base.FeedType

@Entity(tableName = "tb_emotion")
class EmotionRoom: BaseRoom() {
	@ColumnInfo
	var feed_id: Int? = null

	@ColumnInfo
	var feed_type: FeedType? = null

	@ColumnInfo(name = "is_liked")
	var liked: Int? = null
}
