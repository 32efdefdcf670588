// Stand-in for Play services location: checks the device's location settings through Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.Task;

public class SettingsClient {
  private final Context context;

  SettingsClient(Context context) {
    this.context = context;
  }

  /**
   * Succeeds when a provider the requests can use is on (GPS for high accuracy, else GPS or
   * network); otherwise fails with an exception that opens the location settings screen.
   */
  public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
    LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    boolean enough = true;
    for (LocationRequest r : request.requests) {
      enough &= r.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps : gps || network;
    }
    if (enough) return new Task<>(new LocationSettingsResponse(), null);
    return new Task<>(null, new ResolvableApiException("Location settings are off",
        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
  }
}
