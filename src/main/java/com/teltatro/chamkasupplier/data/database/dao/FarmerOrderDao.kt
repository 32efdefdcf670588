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
     * Returns null when the table is empty, unlike the non-null getters here.
     */
    @Query("SELECT * FROM T_FARMER_ORDER ORDER BY lastUpdate DESC LIMIT 1")
    fun getLastUpdate(): FarmerOrderRoom?

    @Query("SELECT * FROM t_farmer_order WHERE primId = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getListByRawQuery(query: SupportSQLiteQuery): List<FarmerOrderRoom>

    /**
     * Takes the concrete SimpleSQLiteQuery, while the list query accepts any SupportSQLiteQuery.
     */
    @RawQuery
    fun getByRawQuery(simpleSQLiteQuery: SimpleSQLiteQuery): Boolean

    @RawQuery
    fun getDataByRawQuery(simpleSQLiteQuery: SimpleSQLiteQuery): FarmerOrderRoom

}
