/*
 * Room row for tb_user. Unlike the other entities shown, id keeps its own column name instead of
 * online_id; accessToken and birthYear are stored as access_token and year_of_birth, and company
 * is kept as plain text.
 */
package com.teltatro.chamkasupplier.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.teltatro.chamkasupplier.data.database.base.BaseRoom

@Entity(tableName = "tb_user")
class UserRoom: BaseRoom() {
	@ColumnInfo
	var id: Int? = null

	@ColumnInfo
	var supplier_id: String? = null

	@ColumnInfo
	var name: String? = null

	@ColumnInfo
	var email: String? = null

	@ColumnInfo
	var phone: String? = null

	@ColumnInfo
	var picture: String? = null

	@ColumnInfo(name = "access_token")
	var accessToken: String? = null

	@ColumnInfo(name = "year_of_birth")
	var birthYear: String? = null

	@ColumnInfo
	var gender: String? = null

	@ColumnInfo
	var company: String? = null
}
