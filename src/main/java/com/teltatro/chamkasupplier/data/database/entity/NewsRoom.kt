/*
 * Room table tb_news with the same post columns as tb_health plus an is_news Int flag; every
 * column is nullable except atta_state, which defaults to -1.
 */
package com.teltatro.chamkasupplier.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.teltatro.chamkasupplier.data.database.base.BaseRoom

@Entity(tableName = "tb_news")
class NewsRoom: BaseRoom() {
	/**
	 * Property id maps to column online_id, so raw SQL must name online_id, not id.
	 */
	@ColumnInfo(name = "online_id")
	var id: Int? = null

	@ColumnInfo(name = "is_news")
	var news: Int? = null

	@ColumnInfo
	var title: String? = null

	@ColumnInfo
	var description: String? = null

	@ColumnInfo
	var picture: String? = null

	@ColumnInfo
	var total_like: Int? = null

	@ColumnInfo
	var youtube_link: String? = null

	@ColumnInfo
	var post_date: String? = null

	@ColumnInfo
	var attachment: String? = null

	@ColumnInfo
	var atta_title: String? = null

	@ColumnInfo
	var categories: String? = null

	@ColumnInfo
	var tags: String? = null

	@ColumnInfo
	var liked: Int? = null

	@ColumnInfo
	var atta_state: Int = -1
}
