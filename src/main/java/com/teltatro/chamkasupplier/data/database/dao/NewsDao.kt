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
     * Returns null when T_NEWS is empty.
     */
    @Query("SELECT * FROM T_NEWS ORDER BY lastUpdate DESC LIMIT 1")
    fun getLastUpdate(): NewsRoom?

    @Query("SELECT * FROM t_news WHERE primId = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getListByRawQuery(query: SimpleSQLiteQuery): List<NewsRoom>

    /**
     * Nullable, so a query that matches no rows gives null instead of a row.
     */
    @RawQuery
    fun getByRawQuery(query: SimpleSQLiteQuery): NewsRoom?

    @RawQuery
    fun processByRawQuery(query: SimpleSQLiteQuery): Boolean

}
