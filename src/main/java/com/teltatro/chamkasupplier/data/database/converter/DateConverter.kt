/*
 * Converts between Date and epoch milliseconds so Room can store dates in Long columns; null
 * passes through unchanged both ways.
 */
package com.teltatro.chamkasupplier.data.database.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return try {
            value?.let { Date(it) }
        } catch (e: Exception) {
            null
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
