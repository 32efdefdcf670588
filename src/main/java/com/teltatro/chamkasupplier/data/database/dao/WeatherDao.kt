/*
 * Room DAO for WeatherRoom whose only own method runs caller-built SQL and returns one row,
 * declared non-null.
 */
package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.WeatherRoom

@Dao
interface WeatherDao : BaseDao<WeatherRoom> {
    @RawQuery
    fun getByRaw(query: SupportSQLiteQuery): WeatherRoom
}
