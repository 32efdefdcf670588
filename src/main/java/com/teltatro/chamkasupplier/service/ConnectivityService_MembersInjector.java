package com.teltatro.chamkasupplier.service;

/**
 * Hands the service the receiver it registers; the component gives it the one ConnectivityReceiver
 * of AppModule.
 */
public final class ConnectivityService_MembersInjector {
  public static void injectConnectivity(
      ConnectivityService instance, ConnectivityReceiver connectivity) {
    instance.connectivity = connectivity;
  }
}
