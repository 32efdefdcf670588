// Stand-in for Play services (common): why a GoogleApiClient could not connect.
package com.google.android.gms.common;

public class ConnectionResult {
  private final int errorCode;

  public ConnectionResult(int errorCode) {
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
