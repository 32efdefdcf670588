/*
 * Stores TrxState as its integer code and reads it back, falling back to DOWNLOADED on both sides
 * so a column never yields a null state.
 */
package com.teltatro.chamkasupplier.data.database.converter

import androidx.room.TypeConverter
import com.teltatro.chamkasupplier.util.sealed.TrxState
import com.teltatro.chamkasupplier.util.sealed.TrxState.CREATED
import com.teltatro.chamkasupplier.util.sealed.TrxState.DOWNLOADED
import com.teltatro.chamkasupplier.util.sealed.TrxState.SYNC_FAILED
import com.teltatro.chamkasupplier.util.sealed.TrxState.SYNC_SUCCESS
import com.teltatro.chamkasupplier.util.sealed.TrxState.UPDATED

class TrxStateConverter {

    @TypeConverter
    fun fromIntType(data: Int?): TrxState {
        // Null or any unlisted code becomes DOWNLOADED, so a row stored with a null state reads
        // back as DOWNLOADED.
        return when (data) {
            CREATED.code -> CREATED
            UPDATED.code -> UPDATED
            SYNC_FAILED.code -> SYNC_FAILED
            SYNC_SUCCESS.code -> SYNC_SUCCESS

            else -> DOWNLOADED
        }
    }

    @TypeConverter
    fun fromTypeToInt(type: TrxState?): Int {
        // A null state is written as DOWNLOADED.code, which matches the fallback on the read side.
        return when (type) {
            DOWNLOADED -> DOWNLOADED.code
            CREATED -> CREATED.code
            UPDATED -> UPDATED.code
            SYNC_FAILED -> SYNC_FAILED.code
            SYNC_SUCCESS -> SYNC_SUCCESS.code

            else -> DOWNLOADED.code
        }
    }
}
