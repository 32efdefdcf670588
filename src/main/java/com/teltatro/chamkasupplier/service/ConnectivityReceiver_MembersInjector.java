package com.teltatro.chamkasupplier.service;

import com.teltatro.chamkasupplier.sync.priv.PrivateSync;
import com.teltatro.chamkasupplier.util.manager.AppManager;

/**
 * The component calls these setters when a ConnectivityReceiver injects itself; the fields must
 * stay non-private for the direct assignment.
 */
public final class ConnectivityReceiver_MembersInjector {
  public static void injectPrivateSync(ConnectivityReceiver instance, PrivateSync privateSync) {
    instance.privateSync = privateSync;
  }

  public static void injectAppManager(ConnectivityReceiver instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
