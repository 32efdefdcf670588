/*
 * Room row for tb_commodity: id in the online_id column, plus the commodity's name, unit and
 * picture text, beside the inherited columns.
 */
package com.teltatro.chamkasupplier.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.teltatro.chamkasupplier.data.database.base.BaseRoom

@Entity(tableName = "tb_commodity")
class CommodityRoom: BaseRoom() {
	@ColumnInfo(name = "online_id")
	var id: Int? = null

	@ColumnInfo
	var name: String? = null

	@ColumnInfo
	var unit: String? = null

	@ColumnInfo
	var picture: String? = null
}
