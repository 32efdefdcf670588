/*
 * Room DAO for tb_commodity that finds the newest row by updated_at and passes caller-built SQL
 * through raw-query methods, alongside the methods inherited from BaseDao.
 */
package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.CommodityRoom

@Dao
interface CommodityDao : BaseDao<CommodityRoom> {

    /**
     * There is no LIMIT, but Room returns only the first row, which is the one with the largest
     * updated_at.
     */
    @Query("SELECT * FROM tb_commodity ORDER BY updated_at DESC")
    fun getLastUpdate(): CommodityRoom?

    @RawQuery
    fun getListByRawQuery(query: SimpleSQLiteQuery): List<CommodityRoom>

    /**
     * Matches on online_id and returns prim_id, or 0 when no row has it.
     */
    @Query("SELECT prim_id FROM tb_commodity WHERE online_id = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getByRawQuery(query: SimpleSQLiteQuery): Boolean

}
