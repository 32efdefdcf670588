package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.ProductRoom

@Dao
interface ProductDao : BaseDao<ProductRoom> {

    /**
     * Orders by product_id, not by a timestamp, so the "last update" here is the row with the
     * highest product_id.
     */
    @Query("SELECT * FROM T_PRODUCT ORDER BY product_id DESC LIMIT 1")
    fun getLastUpdate(): ProductRoom?

    @RawQuery
    fun getListByRawQuery(query: SupportSQLiteQuery): List<ProductRoom>

    @Query("SELECT * FROM T_PRODUCT WHERE product_id = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getByRawQuery(query: SupportSQLiteQuery): ProductRoom?

}
