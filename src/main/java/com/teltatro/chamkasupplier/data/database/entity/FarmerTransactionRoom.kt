/*
 * Room table tb_farmer_transaction with no columns beyond those inherited from BaseRoom.
 */
package com.teltatro.chamkasupplier.data.database.entity

import androidx.room.Entity
import com.teltatro.chamkasupplier.data.database.base.BaseRoom

@Entity(tableName = "tb_farmer_transaction")
class FarmerTransactionRoom: BaseRoom() {
}
