/*
 * Maps products between the network model and the Room entity, and reads and writes them through
 * the product DAO. Bulk insert looks up each incoming id's stored primary key, then either updates
 * the existing row or inserts a new one, so repeated syncs do not add duplicates. Gallery and
 * supplier objects are stored as JSON text and parsed back on read. Paged reads build raw queries
 * for products with status 1, newest first, twenty per page.
 */
package com.teltatro.chamkasupplier.data.database.repo

import androidx.sqlite.db.SimpleSQLiteQuery
import com.teltatro.chamkasupplier.data.database.dao.ProductDao
import com.teltatro.chamkasupplier.data.database.entity.ProductRoom
import com.teltatro.chamkasupplier.data.network.model.ProductModel
import com.teltatro.chamkasupplier.util.exception.DaoException
import com.teltatro.chamkasupplier.util.extension.toSyncDateFormat
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Flowable
import timber.log.Timber

class ProductRepoImpl(val dao: ProductDao) : ProductRepo {
    override fun getData(): Flowable<ArrayList<ProductModel>> {
        TODO("not implemented") 
    }

    override fun getById(id: Int): ProductModel {
        TODO("not implemented") 
    }

    /**
     * Returns whatever the DAO insert returns, or 0 when the insert throws; the error is only
     * logged.
     */
    override fun insert(type: ProductModel): Long {
        var insert = 0L
        try {
            insert = dao.insert(convertToRoom(type))
        } catch (e: Exception) {
            Timber.e(e)
        }
        return insert
    }

    override fun insert(types: List<ProductModel>) {
        for (model in types) {
            try {
                // A null model id throws here and surfaces as a DaoException, which stops the loop
                // for the remaining models; a primId above 0 means the product is already stored.
                val primId = dao.getPrimId(model.id!!)
                if (primId > 0) {
                    // The stored key is copied onto the model so that update, via
                    // convertToRoomWithId, writes to that existing row.
                    model.primId = primId
                    update(model)
                } else {
                    val room = convertToRoom(model)
                    dao.insert(room)
                }
            } catch (e: Exception) {
                // Unlike the single-model insert, failures here are rethrown as DaoException
                // rather than logged.
                throw DaoException(e.localizedMessage)
            }
        }
    }

    override fun update(type: ProductModel): Boolean {
        try {
            dao.update(convertToRoomWithId(type))
            return true
        } catch (e: Exception) {
            throw DaoException(e.localizedMessage)
        }
    }

    /**
     * convertToRoom leaves primId unset, so this adds the model's primId for update to use.
     */
    private fun convertToRoomWithId(model: ProductModel): ProductRoom {
        val roomEntity = convertToRoom(model)
        roomEntity.primId = model.primId
        return roomEntity
    }

    override fun delete(id: Int): Boolean {
        TODO("not implemented") 
    }


    override fun convertToRoom(model: ProductModel): ProductRoom {
        val room = ProductRoom()

        room.id = model.id
        room.name = model.name
        room.product_id = model.product_id
        room.barcode = model.barcode
        room.sku = model.sku
        room.unit_price = model.unit_price
        room.description = model.description
        room.category = model.category
        room.picture = model.picture
        // Gson writes a null object as the text "null"; convertToModel filters that text out
        // again.
        room.galleries = Gson().toJson(model.galleries)
        room.supplier_info = Gson().toJson(model.supplier_info)
        room.status = model.status
        room.updated_at = model.updated_at
        room.created_date = model.created_date

        return room
    }

    override fun convertToModel(room: ProductRoom): ProductModel {
        val model = ProductModel()

        model.id = room.id
        model.name = room.name
        model.product_id = room.product_id
        model.barcode = room.barcode
        model.sku = room.sku
        model.unit_price = room.unit_price
        model.description = room.description
        model.category = room.category
        model.picture = room.picture
        // takeIf turns the stored "null" text into a real null, and Gson.fromJson returns null for
        // null input, so absent objects stay null.
        model.galleries = Gson().fromJson(room.galleries?.takeIf { it != "null" }, JsonObject::class.java)
        model.supplier_info = Gson().fromJson(room.supplier_info?.takeIf { it != "null" }, JsonObject::class.java)
        model.status = room.status
        model.updated_at = room.updated_at
        model.created_date = room.created_date

        return model
    }

    override
    /**
     * userId is not used; the result is the updated_at of the row the DAO returns, formatted for
     * sync, or an empty string when no row exists. A row with a null updated_at throws.
     */
    fun getLastUpdate(userId:Int): String {
        val room = dao.getLastUpdate()

        return if (room != null) {
            room.updated_at!!.toSyncDateFormat()
        } else {
            "";
        }
    }

    override fun getProduct(page:Int): ArrayList<ProductModel>{
        // Pages are 1-based with 20 rows each: page 1 gives offset 0 and page 3 gives offset 40.
        val offset =  page.minus(1).times(20)
        // Only rows with status 1 are included, ordered by created_date from newest to oldest.
        val query = SimpleSQLiteQuery("SELECT * FROM tb_product where status = 1" +
                " order by created_date DESC limit 20 offset $offset")
        val rooms = dao.getListByRawQuery(query)
        val models = ArrayList<ProductModel>()
        // A null result from the DAO gives an empty list.
        rooms?.let {
            for(room in it){
                models.add(convertToModel(room))
            }
        }
        return models
    }

    override fun getProductByCategoryIdPage(page:Int,categoryId:Int): ArrayList<ProductModel>{
        val offset =  page.minus(1).times(20)
        // Uses the same paging and ordering as getProduct, with an added match on the category
        // column.
        val query = SimpleSQLiteQuery("SELECT * FROM tb_product where status = 1 AND category = $categoryId" +
                " order by created_date DESC limit 20 offset $offset")
        val rooms = dao.getListByRawQuery(query)
        val models = ArrayList<ProductModel>()
        rooms?.let {
            for(room in it){
                models.add(convertToModel(room))
            }
        }
        return models
    }

    override fun deleteAll(){
        dao.getByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_product"))
    }

    override fun deleteById(id:Int){
        // Rows are matched on the online_id column, not on primId.
        dao.getByRawQuery(SimpleSQLiteQuery("DELETE FROM tb_product where online_id = $id"))
    }

}
