/*
 * One row; the icon uses resDrawable before image, and marker is never displayed.
 */
package com.teltatro.tshop.util.libraries.bottomsheet

import com.google.android.gms.maps.model.Marker

data class BottomSheetItem(
    val title: String,
    val description: String? = null,
    val resDrawable: Int?,
    val image: String? = null,
    val marker: Marker? = null
)
