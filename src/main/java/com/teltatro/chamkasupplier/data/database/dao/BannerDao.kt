package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.BannerRoom

@Dao
interface BannerDao : BaseDao<BannerRoom> {

    @Query("SELECT * FROM T_BANNER WHERE primId = :id")
    fun getPrimId(id: Int): Int

    /**
     * The caller builds this SQL and Room does not check it at compile time; result columns map
     * onto BannerRoom.
     */
    @RawQuery
    fun getListByRawQuery(query: SupportSQLiteQuery): List<BannerRoom>

    @RawQuery
    fun getByRawQuery(query: SupportSQLiteQuery): BannerRoom

    @Query("SELECT * FROM T_BANNER ORDER BY lastUpdate DESC LIMIT 1")
    fun getLastUpdate(): BannerRoom

    @RawQuery
    fun deleteByRawQuery(query: SupportSQLiteQuery): Boolean

}
