// Stand-in for Play services (common): the outcome of a call made through a GoogleApiClient.
package com.google.android.gms.common.api;

public class Status {
  final int statusCode;

  public Status(int statusCode) {
    this.statusCode = statusCode;
  }
}
