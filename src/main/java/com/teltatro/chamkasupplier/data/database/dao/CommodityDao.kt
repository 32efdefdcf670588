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
     * Nullable, so an empty table yields null instead of a row.
     */
    @Query("SELECT * FROM T_COMMODITY ORDER BY lastUpdate DESC LIMIT 1")
    fun getLastUpdate(): CommodityRoom?

    @RawQuery
    fun getListByRawQuery(query: SimpleSQLiteQuery): List<CommodityRoom>

    /**
     * Looks up by code rather than by primId.
     */
    @Query("SELECT * FROM T_COMMODITY WHERE code = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getByRawQuery(query: SimpleSQLiteQuery): Boolean

}
