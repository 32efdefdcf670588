// Stand-in for Play services location: location updates, taken from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
  private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

  FusedLocationProviderApi() {
  }

  /**
   * Fixes come on the main thread from GPS when it is on (or high accuracy is asked), else from
   * the network provider, at most once per the request's interval.
   */
  public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
    LocationManager manager = manager(client);
    String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
        || manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    removeLocationUpdates(client, listener);
    android.location.LocationListener forward = listener::onLocationChanged;
    registered.put(listener, forward);
    manager.requestLocationUpdates(provider, request.getInterval(), 0f, forward, Looper.getMainLooper());
    return new PendingResult<>(new Status(0));
  }

  public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
    android.location.LocationListener forward = registered.remove(listener);
    if (forward != null) manager(client).removeUpdates(forward);
    return new PendingResult<>(new Status(0));
  }

  private static LocationManager manager(GoogleApiClient client) {
    return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
  }
}
