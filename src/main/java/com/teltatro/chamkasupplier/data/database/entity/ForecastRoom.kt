/*
 * Room table tb_forecast holding one nullable detail string column plus the columns inherited from
 * BaseRoom.
 */
package com.teltatro.chamkasupplier.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.teltatro.chamkasupplier.data.database.base.BaseRoom

@Entity(tableName = "tb_forecast")
class ForecastRoom: BaseRoom() {
	@ColumnInfo
    var detail: String? = null

}
