package com.teltatro.chamkasupplier.data.database.base

import androidx.room.PrimaryKey

import java.util.Date

open class BaseRoom {
    var updated_at: Date? = null
    var status: Int? = null
    var trxState: Int? = null
    /**
     * A null primId lets SQLite assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var primId: Int? = null
}
