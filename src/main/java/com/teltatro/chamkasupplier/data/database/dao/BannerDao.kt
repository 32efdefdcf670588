/*
 * Room DAO for tb_banner: typed queries look rows up by online_id or by recency, while the
 * raw-query methods run SQL built by the caller.
 */
package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.BannerRoom

@Dao
interface BannerDao : BaseDao<BannerRoom> {

    /**
     * Yields prim_id for the given online_id; Room returns 0 if no row matches.
     */
    @Query("SELECT prim_id FROM tb_banner WHERE online_id = :id")
    fun getPrimId(id: Int): Int

    @RawQuery
    fun getListByRawQuery(query: SupportSQLiteQuery): List<BannerRoom>

    /**
     * Null when the raw query matches no row.
     */
    @RawQuery
    fun getByRawQuery(query: SupportSQLiteQuery): BannerRoom?

    @Query("SELECT * FROM tb_banner ORDER BY updated_at DESC")
    fun getLastUpdate(): BannerRoom?

    @RawQuery
    fun deleteByRawQuery(query: SupportSQLiteQuery): Boolean

}
