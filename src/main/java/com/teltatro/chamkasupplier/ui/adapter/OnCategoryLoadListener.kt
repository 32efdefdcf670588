package com.teltatro.chamkasupplier.ui.adapter

/**
 * Callbacks for a first load and later loads, each given a nullable category id.
 */
interface OnCategoryLoadListener {
    fun onFirstLoad(categoryId: Int?)
    fun onNextLoad(categoryId: Int?)
}
