// Stand-in for Play services (common): a failure the user can fix on the screen its intent opens.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ResolvableApiException extends Exception {
  private final Intent resolution;

  public ResolvableApiException(String message, Intent resolution) {
    super(message);
    this.resolution = resolution;
  }

  /** Opens the screen that fixes the failure; its result comes back to the activity with requestCode. */
  public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
    activity.startActivityForResult(resolution, requestCode);
  }
}
