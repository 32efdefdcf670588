/*
 * Receives the position and the ProfileBottomSheetItem of a tapped row.
 */
package com.teltatro.membership.issara.util.libraries.bottomsheet.profile

interface ProfileBottomSheetListener {
    fun onItemClicked(position: Int, item: ProfileBottomSheetItem)
}
