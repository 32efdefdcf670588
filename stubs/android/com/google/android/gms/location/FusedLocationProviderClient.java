// Stand-in for Play services location: the last fix, read from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
  private final Context context;

  FusedLocationProviderClient(Context context) {
    this.context = context;
  }

  /** The newest last-known fix of the enabled providers, or null when there is none. */
  public Task<Location> getLastLocation() {
    try {
      LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
      Location newest = null;
      for (String provider : manager.getProviders(true)) {
        Location fix = manager.getLastKnownLocation(provider);
        if (fix != null && (newest == null || fix.getTime() > newest.getTime())) newest = fix;
      }
      return new Task<>(newest, null);
    } catch (SecurityException e) {
      return new Task<>(null, e);
    }
  }
}
