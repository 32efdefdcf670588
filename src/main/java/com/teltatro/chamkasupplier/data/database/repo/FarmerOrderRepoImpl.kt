/*
 * Reads and writes farmer orders in the tb_farmer_order table through FarmerOrderDao, converting
 * between the FarmerOrderRoom row and the FarmerOrderModel. Every read uses raw SQL that keeps
 * only rows with status = 1, and the list queries sort by purchase_date, newest first. Each row
 * goes through convertToModel on the way out and through convertToRoom on the way in. Writes are
 * upserts keyed on the server id: dao.getPrimId finds the local key, and a row is inserted when
 * there is none or updated under that key otherwise. The delivery, products and supplier_info
 * fields are stored as Gson JSON strings and parsed back into JsonObject or JsonArray when read.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery

import com.teltatro.chamkasupplier.data.database.dao.FarmerOrderDao
import com.teltatro.chamkasupplier.data.database.entity.FarmerOrderRoom
import com.teltatro.chamkasupplier.data.network.model.FarmerOrderModel
import com.teltatro.chamkasupplier.util.exception.DaoException
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.reactivex.Flowable

import timber.log.Timber

class FarmerOrderRepoImpl(
    val dao: FarmerOrderDao
) : FarmerOrderRepo {

    // Pages hold 20 rows; page numbers start at 1
    override fun getListFarmerOrder(page: Int): ArrayList<FarmerOrderModel> {
        // The offset skips the earlier pages, so page 3 gives offset (3 - 1) * 20 = 40 and returns
        // rows 41 to 60.
        val sqlQuery =
            SimpleSQLiteQuery("SELECT * FROM tb_farmer_order where status = 1 ORDER BY purchase_date desc limit 20 offset ${(page - 1) * 20}")
        val list = dao.getListByRawQuery(sqlQuery)
        val datas = ArrayList<FarmerOrderModel>()
        // A null or empty result gives an empty list.
        list?.forEach {
            datas.add(convertToModel(it))
        }
        return datas
    }

    override fun getByPrimId(primId: Int): FarmerOrderModel? {
        // Returns null when no active row has this prim_id.
        val query = SimpleSQLiteQuery("SELECT * FROM tb_farmer_order where status = 1 AND prim_id = $primId")
        val data = dao.getDataByRawQuery(query)
        return if (data != null) {
            convertToModel(data)
        } else {
            null
        }
    }

    /**
     * A primId of 0 or less means no local row has this server id yet. Otherwise the found key is
     * copied onto the model so that update targets the existing row. Exceptions from this path are
     * not caught here.
     */
    override fun insertOrUpdate(model: FarmerOrderModel) {
        val primId = dao.getPrimId(model.id)
        if (primId <= 0) {
            dao.insert(convertToRoom(model))
        } else {
            model.primId = primId
            update(model)
        }
    }

    /**
     * Uses the same 20-row paging as getListFarmerOrder, plus a filter on purchase_status.
     */
    override fun getListFarmerOrderByPurchaseStatus(page: Int, purchaseStatus: Int): ArrayList<FarmerOrderModel> {
        val sqlQuery =
            SimpleSQLiteQuery("SELECT * FROM tb_farmer_order where status = 1 AND purchase_status = $purchaseStatus ORDER BY purchase_date desc limit 20 offset ${(page - 1) * 20}")
        val list = dao.getListByRawQuery(sqlQuery)
        val dataList = ArrayList<FarmerOrderModel>()
        list?.forEach {
            dataList.add(convertToModel(it))
        }
        return dataList
    }

    override fun deleteAll() {
        // Removes every row, including those whose status is not 1.
        dao.getByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_farmer_order"))
    }

    /**
     * Loads all active rows with purchase_status = 1 and returns how many there are.
     */
    override fun getFarmerOrderCountByStatusPending(): Int {
        val query = SimpleSQLiteQuery("SELECT * FROM tb_farmer_order WHERE status = 1 AND purchase_status = 1")
        val list = dao.getListByRawQuery(query)
        return if (list.isNotEmpty()) list.size else 0
    }

    override fun getData(): Flowable<ArrayList<FarmerOrderModel>> {
        TODO("Not yet implemented")
    }

    override fun getById(id: Int): FarmerOrderModel {
        TODO("Not yet implemented")
    }

    /**
     * Returns what dao.insert returns. Any exception is logged and turned into 0.
     */
    override fun insert(type: FarmerOrderModel): Long {
        return try {
            dao.insert(convertToRoom(type))
        } catch (e: Exception) {
            Timber.e(e)
            0
        }
    }

    /**
     * Upserts each item the same way as insertOrUpdate. The first failure is rethrown as
     * DaoException and stops the loop, so the items before it have already been passed to the DAO.
     */
    override fun insert(types: List<FarmerOrderModel>) {
        for (type in types) {
            try {
                val primId = dao.getPrimId(type.id)
                if (primId <= 0) {
                    dao.insert(convertToRoom(type))
                } else {
                    type.primId = primId
                    this.update(type)
                }
            } catch (e: Exception) {
                throw DaoException(e.localizedMessage)
            }
        }

    }

    /**
     * convertToRoomWithId carries primId, so the DAO update matches the existing row. Failures are
     * rethrown as DaoException.
     */
    override fun update(type: FarmerOrderModel): Boolean {
        return try {
            dao.update(convertToRoomWithId(type))
            true
        } catch (e: Exception) {
            throw DaoException(e.localizedMessage)
        }
    }

    /**
     * Changes only purchase_status on the active row that has this server id, and keeps its other
     * stored fields. Nothing happens when no such row exists.
     */
    override fun updateByOnlineId(farmerOrderModel: FarmerOrderModel) {
        try {
            val data = dao.getDataByRawQuery(SimpleSQLiteQuery("SELECT * FROM tb_farmer_order where status = 1 AND id = ${farmerOrderModel.id}"))
            data?.purchase_status = farmerOrderModel.purchase_status
            data?.let {
                dao.update(it)
            }
        } catch (e: Exception) {
            throw DaoException(e.localizedMessage)
        }
    }

    /**
     * convertToRoom leaves primId unset, so this copies it for updates.
     */
    private fun convertToRoomWithId(model: FarmerOrderModel): FarmerOrderRoom {
        val roomModel = convertToRoom(model)
        roomModel.primId = model.primId
        return roomModel
    }

    override fun delete(id: Int): Boolean {
        TODO("Not yet implemented")
    }

    /**
     * Gson writes a null JSON field as the string "null", which convertToModel checks for when
     * reading it back. primId is not set here.
     */
    override fun convertToRoom(model: FarmerOrderModel): FarmerOrderRoom {
        val farmerOrderRoom = FarmerOrderRoom()
        farmerOrderRoom.id = model.id
        farmerOrderRoom.delivery = Gson().toJson(model.delivery)
        farmerOrderRoom.vat = model.vat
        farmerOrderRoom.delivery_fee = model.delivery_fee
        farmerOrderRoom.products = Gson().toJson(model.products)
        farmerOrderRoom.supplier_info = Gson().toJson(model.supplier_info)
        farmerOrderRoom.total_discount = model.total_discount
        farmerOrderRoom.sub_total = model.sub_total
        farmerOrderRoom.total_amount = model.total_amount
        farmerOrderRoom.purchase_status = model.purchase_status
        farmerOrderRoom.purchase_date = model.purchase_date
        farmerOrderRoom.receipt_number = model.receipt_number
        farmerOrderRoom.status = model.status
        farmerOrderRoom.updated_at = model.updated_at
        farmerOrderRoom.type = model.type
        return farmerOrderRoom
    }

    override fun convertToModel(room: FarmerOrderRoom): FarmerOrderModel {
        val model = FarmerOrderModel()
        model.primId = room.primId
        model.id = room.id
        // The "null" check maps the stored string back to null, because Gson returns null for a
        // null input.
        model.delivery = Gson().fromJson(room.delivery.takeIf { it != "null" }, JsonObject::class.java)
        model.vat = room.vat
        model.delivery_fee = room.delivery_fee
        model.products = Gson().fromJson(room.products.takeIf { it != "null" }, JsonArray::class.java)
        model.supplier_info = Gson().fromJson(room.supplier_info.takeIf { it != "null" }, JsonObject::class.java)
        model.total_discount = room.total_discount
        model.sub_total = room.sub_total
        model.total_amount = room.total_amount
        model.purchase_status = room.purchase_status
        model.purchase_date = room.purchase_date
        model.receipt_number = room.receipt_number
        model.status = room.status
        model.updated_at = room.updated_at
        model.type = room.type
        return model
    }

    /**
     * Returns an empty string when the DAO finds no row. Otherwise it formats that row's
     * updated_at, which must then be non-null.
     */
    override fun getLastUpdate(userId: Int): String {
        val dateUpdate = dao.getLastUpdate()
        var lastUpdate = ""
        if (dateUpdate != null) {
            lastUpdate = dateUpdate.updated_at!!.toSyncDateFormat()
        }
        return lastUpdate
    }
}
