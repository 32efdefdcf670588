/*
 * Receives the tapped row's adapter position and its item.
 */
package com.teltatro.tshop.util.libraries.bottomsheet

interface BottomSheetListener {
    fun onItemClicked(position: Int, item: BottomSheetItem)
}
