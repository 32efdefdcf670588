/*
 * Declares the health record storage contract: the BaseRepo operations plus listing by commodity
 * or by page, upserting, changing state or an attachment title by id, and clearing all records.
 */
package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.HealthRoom
import com.teltatro.chamkasupplier.data.network.model.HealthModel

interface HealthRepo : BaseRepo<HealthModel, HealthRoom> {

    fun getHealth(commodity: Int?): ArrayList<HealthModel>
    fun getHealthByPage(page: Int): ArrayList<HealthModel>
    fun insertOrUpdate(model: HealthModel)
    fun updateState(id: Int, state: Int)
    fun updateAttachmentTitle(id: Int, fileName: String)
    fun deleteAll()
}
