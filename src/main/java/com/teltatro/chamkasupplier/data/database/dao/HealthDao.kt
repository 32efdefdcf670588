/*
 * Room DAO for tb_health rows: newest-row and online_id lookups, plus raw queries for lists,
 * single rows and the Boolean-returning processByRawQuery.
 */
package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.HealthRoom

@Dao
interface HealthDao : BaseDao<HealthRoom> {

    /**
     * Returns the newest row by updated_at, or null when the table is empty.
     */
    @Query("SELECT * FROM tb_health ORDER BY updated_at DESC")
    fun getLastUpdate(): HealthRoom?

    @Query("SELECT prim_id FROM tb_health WHERE online_id = :id")
    fun getPrimId(id: Int): Int

    /**
     * Raw queries skip Room's compile-time SQL checks, so the caller's column names must match
     * HealthRoom.
     */
    @RawQuery
    fun getListByRawQuery(query: SimpleSQLiteQuery): List<HealthRoom>

    /**
     * Null when no row matches.
     */
    @RawQuery
    fun getByRawQuery(query: SimpleSQLiteQuery): HealthRoom?

    @RawQuery
    fun processByRawQuery(query: SimpleSQLiteQuery): Boolean

}
