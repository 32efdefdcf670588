/*
 * Room DAO for tb_health_category: finds the latest row by updated_at, maps online_id to prim_id
 * and runs SQL built by the caller.
 */
package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.HealthCategoryRoom

@Dao
interface HealthCategoryDao : BaseDao<HealthCategoryRoom> {

    @Query("SELECT * FROM tb_health_category ORDER BY updated_at DESC")
    fun getLastUpdate(): HealthCategoryRoom?

    @RawQuery
    fun getListByRawQuery(query: SimpleSQLiteQuery): List<HealthCategoryRoom>

    /**
     * Room returns 0 for prim_id when no row has this online_id.
     */
    @Query("SELECT prim_id FROM tb_health_category WHERE online_id = :id")
    fun getPrimId(id: Int): Int

    /**
     * Returns a Boolean read from the raw query's result, not a row.
     */
    @RawQuery
    fun getByRawQuery(query: SupportSQLiteQuery): Boolean

}
