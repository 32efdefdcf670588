/*
 * Declares the product store on top of BaseRepo's ProductModel-to-ProductRoom contract. It adds
 * paged reads, paged reads within one category, removal by id and clearing all rows.
 */
package com.teltatro.chamkasupplier.data.database.repo

import com.teltatro.chamkasupplier.data.database.base.BaseRepo
import com.teltatro.chamkasupplier.data.database.entity.ProductRoom
import com.teltatro.chamkasupplier.data.network.model.ProductModel

interface ProductRepo : BaseRepo<ProductModel, ProductRoom> {
    fun getProduct(page: Int): ArrayList<ProductModel>
    fun deleteById(id: Int)
    fun getProductByCategoryIdPage(page: Int, categoryId: Int): ArrayList<ProductModel>
    fun deleteAll()
}
