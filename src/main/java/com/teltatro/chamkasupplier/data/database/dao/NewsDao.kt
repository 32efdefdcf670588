/*
 * Room DAO for tb_news with the same shape as HealthDao: latest-row and online_id lookups, plus
 * raw queries for lists, a single row and a Boolean result.
 */
package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.NewsRoom

@Dao
interface NewsDao : BaseDao<NewsRoom> {

    /**
     * Returns null when tb_news is empty.
     */
    @Query("SELECT * FROM tb_news ORDER BY updated_at DESC")
    fun getLastUpdate(): NewsRoom?

    @Query("SELECT prim_id FROM tb_news WHERE online_id = :id")
    fun getPrimId(id: Int): Int

    /**
     * The caller supplies the SQL, which must select tb_news columns that match NewsRoom.
     */
    @RawQuery
    fun getListByRawQuery(query: SimpleSQLiteQuery): List<NewsRoom>

    /**
     * Null when no row matches.
     */
    @RawQuery
    fun getByRawQuery(query: SimpleSQLiteQuery): NewsRoom?

    @RawQuery
    fun processByRawQuery(query: SimpleSQLiteQuery): Boolean

}
