package com.teltatro.chamkasupplier.ui.adapter

/**
 * Callbacks for a first load and each later load, without arguments.
 */
interface OnLoadListener {
    fun onFirstLoad()
    fun onNextLoad()
}
