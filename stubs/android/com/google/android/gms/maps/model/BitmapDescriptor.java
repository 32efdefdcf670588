// Stand-in for Play services maps: a marker icon (only the default pin here).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
