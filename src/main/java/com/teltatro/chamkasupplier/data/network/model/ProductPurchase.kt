package com.teltatro.chamkasupplier.data.network.model

/**
 * List of [Product] that also exposes `getSize` and `remove(index)`.
 */
class ProductPurchase: ArrayList<Product>() {

    /**
     * Get size of product list
     */
    @JvmName("sizeOfList")
    fun getSize(): Int {
        return super.size
    }

    /**
     * Remove product from list by index
     */
    @JvmName("removeByIndex")
    fun remove(index: Int): Product {
        // Named remove but calls removeAt, so the Int is an index, not an element.
        return super.removeAt(index)
    }
}
