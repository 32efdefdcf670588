package com.teltatro.chamkasupplier.ui.base;

import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

/**
 * The component and the injectors of BaseFragment's subclasses call these setters for the three
 * fields BaseFragment declares; the fields must stay non-private for the direct assignment.
 */
public final class BaseFragment_MembersInjector {
  public static void injectAppManager(BaseFragment instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectNetworkManager(BaseFragment instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectSecureCryptography(
      BaseFragment instance, SecurityKeyCryptography secureCryptography) {
    instance.secureCryptography = secureCryptography;
  }
}
