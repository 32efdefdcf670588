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
     * Picks the row with the greatest updated_at; null when the table is empty.
     */
    @Query("SELECT * FROM tb_category ORDER BY updated_at DESC")
    fun getLastUpdate(): CategoryRoom?

    /**
     * Matches on online_id and returns prim_id, or 0 when no row has it.
     */
    @Query("SELECT prim_id FROM tb_category WHERE online_id = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getByRawQuery(query: SupportSQLiteQuery): CategoryRoom

    @RawQuery
    fun getListByRawQuery(query: SupportSQLiteQuery): List<CategoryRoom>

}
