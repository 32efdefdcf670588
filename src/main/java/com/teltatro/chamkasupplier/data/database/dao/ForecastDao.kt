/*
 * Room DAO for ForecastRoom whose own queries are all raw and return either a list or a single
 * row.
 */
package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.ForecastRoom

@Dao
interface ForecastDao : BaseDao<ForecastRoom> {

    /**
     * Column names in the SQL must match the fields of ForecastRoom.
     */
    @RawQuery
    fun getListByRaw(query: SupportSQLiteQuery): List<ForecastRoom>

    @RawQuery
    fun getByRaw(query: SupportSQLiteQuery): ForecastRoom

}
