/*
 * One profile sheet row; only title and resDrawable are displayed.
 */
package com.teltatro.membership.issara.util.libraries.bottomsheet.profile

data class ProfileBottomSheetItem(
    val title: String,
    val description: String? = null,
    val resDrawable: Int?
)
