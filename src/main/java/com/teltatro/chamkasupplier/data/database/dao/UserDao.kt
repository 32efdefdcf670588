package com.teltatro.chamkasupplier.data.database.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.teltatro.chamkasupplier.data.database.base.BaseDao
import com.teltatro.chamkasupplier.data.database.entity.UserRoom

@Dao
interface UserDao : BaseDao<UserRoom> {

    @RawQuery
    fun getByRawQuery(query: SimpleSQLiteQuery): UserRoom?

    /**
     * Returns the number of deleted rows, unlike the Boolean delete methods in the other DAOs.
     */
    @RawQuery
    fun deleteByRawQuery(query: SupportSQLiteQuery): Int

}
