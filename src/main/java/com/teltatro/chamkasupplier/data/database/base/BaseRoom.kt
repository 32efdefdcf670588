/*
 * Defines columns shared by Room entities, with primId as the prim_id primary key.
 */
package com.teltatro.chamkasupplier.data.database.base

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

import java.util.Date

open class BaseRoom {
    var updated_at: Date? = null
    var status: Int? = null
    @ColumnInfo(name = "trx_state")
    var trxState: Int? = null
    /**
     * A null primId lets SQLite assign a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "prim_id")
    var primId: Int? = null
}
