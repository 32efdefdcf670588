package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.CategoryRoom

@Dao
interface CategoryDao : BaseDao<CategoryRoom> {

    /**
     * Picks the single row with the greatest lastUpdate.
     */
    @Query("SELECT * FROM T_CATEGORY ORDER BY lastUpdate DESC LIMIT 1")
    fun getLastUpdate(): CategoryRoom

    /**
     * Matches on the code column, not on primId as BannerDao does.
     */
    @Query("SELECT * FROM T_CATEGORY WHERE code = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getByRawQuery(query: SupportSQLiteQuery): CategoryRoom

    @RawQuery
    fun getListByRawQuery(query: SupportSQLiteQuery): List<CategoryRoom>

}
