// Stand-in for Play services (common): names an API a GoogleApiClient is built with.
package com.google.android.gms.common.api;

public class Api {
  final String name;

  public Api(String name) {
    this.name = name;
  }
}
