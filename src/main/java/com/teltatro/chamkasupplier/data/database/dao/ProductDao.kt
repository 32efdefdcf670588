/*
 * Room DAO for tb_product that reads the newest row, maps online_id to prim_id, and runs
 * caller-built SQL for lists or a single row.
 */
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
     * The row with the newest updated_at, or null when the table is empty.
     */
    @Query("SELECT * FROM tb_product ORDER BY updated_at DESC")
    fun getLastUpdate(): ProductRoom?

    @RawQuery
    fun getListByRawQuery(query: SupportSQLiteQuery): List<ProductRoom>

    /**
     * Returns 0 when no row carries this online_id, because an Int cannot be null.
     */
    @Query("SELECT prim_id FROM tb_product WHERE online_id = :id")
    fun getPrimId(id: Int): Int

    /**
     * Null when nothing matches.
     */
    @RawQuery
    fun getByRawQuery(query: SupportSQLiteQuery): ProductRoom?

}
