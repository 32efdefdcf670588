/*
 * Contract for banner storage, adding deleteAll and a getListBanner list read to the generic
 * BaseRepo operations over BannerModel and BannerRoom.
 */
package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.BannerRoom
import com.teltatro.chamkasupplier.data.network.model.BannerModel

import java.util.ArrayList

interface BannerRepo : BaseRepo<BannerModel, BannerRoom> {
	fun deleteAll()
	fun getListBanner(): ArrayList<BannerModel>
}
