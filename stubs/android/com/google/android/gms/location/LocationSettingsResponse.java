// Stand-in for Play services location: the answer when the device's location settings suffice.
package com.google.android.gms.location;

public class LocationSettingsResponse {
}
