/*
 * Room table tb_weather holding three nullable string columns, weather, main and name, plus the
 * columns inherited from BaseRoom.
 */
package com.teltatro.chamkasupplier.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.teltatro.chamkasupplier.data.database.base.BaseRoom

@Entity(tableName = "tb_weather")
class WeatherRoom : BaseRoom() {
	@ColumnInfo
	var weather: String? = null

	@ColumnInfo
	var main: String? = null

	@ColumnInfo
	var name: String? = null
}
