/*
 * Room table tb_farmer_order storing one order per row: money amounts as Ints, and delivery, VAT,
 * product and supplier details as strings that default to empty rather than null.
 */
package com.teltatro.chamkasupplier.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.teltatro.chamkasupplier.data.database.base.BaseRoom

import java.util.Date

@Entity(tableName = "tb_farmer_order")
class FarmerOrderRoom: BaseRoom() {
	/**
	 * The server's order id; the row's key is prim_id from BaseRoom.
	 */
	@ColumnInfo
	var id: Int = 0

	@ColumnInfo
	var delivery: String = ""

	@ColumnInfo
	var vat: String = ""

	@ColumnInfo
	var products: String = ""

	@ColumnInfo
	var supplier_info: String = ""

	@ColumnInfo
	var receipt_number: String = ""

	@ColumnInfo
	var type: String? = null

	/**
	 * Room cannot store Date by itself, so the database must register a TypeConverter for this
	 * column.
	 */
	@ColumnInfo
	var purchase_date: Date? = null

	@ColumnInfo
	var purchase_status: Int = 0

	@ColumnInfo
	var delivery_fee: Int = 0

	@ColumnInfo
	var sub_total: Int = 0

	@ColumnInfo
	var total_amount: Int = 0

	@ColumnInfo
	var total_discount: Int = 0

}
