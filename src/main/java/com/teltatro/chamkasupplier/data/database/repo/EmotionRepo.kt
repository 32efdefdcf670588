/*
 * Adds three operations to the base model and entity contract for emotions: an upsert, the list of
 * sync-failed records, and clearing all records.
 */
package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.EmotionRoom
import com.teltatro.chamkasupplier.data.network.model.EmotionModel

import java.util.ArrayList

interface EmotionRepo : BaseRepo<EmotionModel, EmotionRoom> {
    fun insertOrUpdate(emotion: EmotionModel)
    fun getSyncFailedData(): ArrayList<EmotionModel>
    fun deleteAll():Boolean
}
