package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.CategoryRoom
import com.teltatro.chamkasupplier.data.network.model.CategoryModel

import java.util.ArrayList

interface CategoryRepo : BaseRepo<CategoryModel, CategoryRoom> {
	fun deleteAll()
	fun getListCategory(text: String): ArrayList<CategoryModel>
}
