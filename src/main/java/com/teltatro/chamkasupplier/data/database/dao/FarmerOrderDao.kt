/*
 * Room DAO for tb_farmer_order with lookups by updated_at and id, plus raw queries that return
 * rows, a list or a Boolean.
 */
package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.FarmerOrderRoom

@Dao
interface FarmerOrderDao : BaseDao<FarmerOrderRoom> {

    /**
     * Returns the first row after sorting by updated_at descending, or null when the table is
     * empty.
     */
    @Query("SELECT * FROM tb_farmer_order ORDER BY updated_at DESC")
    fun getLastUpdate(): FarmerOrderRoom?

    @Query("SELECT prim_id FROM tb_farmer_order WHERE id = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getListByRawQuery(query: SupportSQLiteQuery): List<FarmerOrderRoom>

    @RawQuery
    fun getByRawQuery(simpleSQLiteQuery: SimpleSQLiteQuery): Boolean

    /**
     * Declared non-null, unlike the Boolean from getByRawQuery; the raw SQL must select columns
     * that match FarmerOrderRoom.
     */
    @RawQuery
    fun getDataByRawQuery(simpleSQLiteQuery: SimpleSQLiteQuery): FarmerOrderRoom

}
