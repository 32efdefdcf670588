// Stand-in for Play services location (it needs the Play services app): fixes come from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import com.google.android.gms.common.api.Api;

public class LocationServices {
  public static final Api API = new Api("LocationServices.API");
  public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return new FusedLocationProviderClient(context);
  }

  public static SettingsClient getSettingsClient(Context context) {
    return new SettingsClient(context);
  }
}
