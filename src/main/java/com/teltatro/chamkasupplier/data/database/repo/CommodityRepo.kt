/*
 * Contract for commodity storage, adding deleteAll and a getCommodity list read to the generic
 * BaseRepo operations over CommodityModel and CommodityRoom.
 */
package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.CommodityRoom
import com.teltatro.chamkasupplier.data.network.model.CommodityModel

import java.util.ArrayList

interface CommodityRepo : BaseRepo<CommodityModel, CommodityRoom> {
	fun deleteAll()
	fun getCommodity(): ArrayList<CommodityModel>
}
