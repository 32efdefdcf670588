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
     * Returns the single newest row by lastUpdate; the return type is non-null.
     */
    @Query("SELECT * FROM T_HEALTH ORDER BY lastUpdate DESC LIMIT 1")
    fun getLastUpdate(): HealthRoom

    @Query("SELECT * FROM t_health WHERE primId = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getListByRawQuery(query: SimpleSQLiteQuery): List<HealthRoom>

    @RawQuery
    fun getByRawQuery(query: SimpleSQLiteQuery): HealthRoom

    /**
     * Runs caller-built SQL that Room does not verify at compile time.
     */
    @RawQuery
    fun processByRawQuery(query: SimpleSQLiteQuery): Boolean

}
