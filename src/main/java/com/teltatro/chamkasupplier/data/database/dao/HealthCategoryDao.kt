package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.CommodityRoom
import com.teltatro.chamkasupplier.data.database.entity.HealthCategoryRoom

/**
 * Room generates the implementation; the other operations come from BaseDao.
 */
@Dao
interface HealthCategoryDao : BaseDao<HealthCategoryRoom> {

    @Query("SELECT * FROM t_health_category ORDER BY lastUpdate DESC LIMIT 1")
    fun getLastUpdate(): CommodityRoom

    /**
     * Accepts only a SimpleSQLiteQuery, while the single-result query takes any
     * SupportSQLiteQuery.
     */
    @RawQuery
    fun getListByRawQuery(query: SimpleSQLiteQuery): List<HealthCategoryRoom>

    @Query("SELECT * FROM T_HEALTH_CATEGORY WHERE primId = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getByRawQuery(query: SupportSQLiteQuery): Boolean

}
