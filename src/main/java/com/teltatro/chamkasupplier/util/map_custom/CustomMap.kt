package com.teltatro.chamkasupplier.util.map_custom

import com.google.android.gms.maps.SupportMapFragment

/**
 * Map fragment for maps inside scrolling screens; OnTouchListener is told when the map is touched.
 */
class CustomMap : SupportMapFragment() {

    interface OnTouchListener {
        fun onTouch()
    }
}
