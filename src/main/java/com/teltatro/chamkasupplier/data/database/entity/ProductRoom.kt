/*
 * Room row for tb_product, written and read by ProductDao_Impl. Price is a Double, category an
 * Int, and galleries and supplier_info plain strings; created_date is a Date that the DAO stores
 * as a number through DateConverter. The prim_id, updated_at, status and trx_state columns come
 * from BaseRoom.
 */
package com.teltatro.chamkasupplier.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.teltatro.chamkasupplier.data.database.base.BaseRoom

import java.util.Date

@Entity(tableName = "tb_product")
class ProductRoom: BaseRoom() {
	@ColumnInfo(name = "online_id")
	var id: Int? = null

	@ColumnInfo
	var name: String? = null

	@ColumnInfo
	var product_id: String? = null

	@ColumnInfo
	var barcode: String? = null

	@ColumnInfo
	var sku: String? = null

	@ColumnInfo
	var unit_price: Double? = null

	@ColumnInfo
	var description: String? = null

	@ColumnInfo
	var category: Int? = null

	@ColumnInfo
	var picture: String? = null

	@ColumnInfo
	var galleries: String? = null

	@ColumnInfo
	var supplier_info: String? = null

	@ColumnInfo
	var created_date: Date? = null
}
