/*
 * Room DAO for EmotionRoom rows whose own methods all take SQL built by the caller.
 */
package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.EmotionRoom

@Dao
interface EmotionDao : BaseDao<EmotionRoom> {

    @RawQuery
    fun getListByRawQuery(simpleSQLiteQuery: SupportSQLiteQuery): List<EmotionRoom>

    @RawQuery
    fun getByRawQuery(query: SupportSQLiteQuery): EmotionRoom

    /**
     * Declared nullable, so callers must handle a null result.
     */
    @RawQuery
    fun deleteByRawQuery(query: SupportSQLiteQuery): Boolean?

}
