/*
 * Maps FeedType to its integer code and back for Room by comparing against each value's code.
 */
package com.teltatro.chamkasupplier.data.database.converter

import androidx.room.TypeConverter
import com.teltatro.chamkasupplier.ui.base.FeedType

class FeedTypeConverter {

    @TypeConverter
    fun fromIntType(data: Int?): FeedType? {
        // Any code other than the three listed, including null, reads back as null.
        return when (data) {
            FeedType.NEWS.code -> FeedType.NEWS
            FeedType.DOCUMENT.code -> FeedType.DOCUMENT
            FeedType.HEALTH.code -> FeedType.HEALTH
            else -> null
        }
    }

    @TypeConverter
    fun fromTypeToInt(type: FeedType?): Int {
        // A null type is stored as 0.
        return when (type) {
            FeedType.NEWS -> FeedType.NEWS.code
            FeedType.DOCUMENT -> FeedType.DOCUMENT.code
            FeedType.HEALTH -> FeedType.HEALTH.code
            else -> 0
        }
    }
}
