package com.teltatro.chamkasupplier.ui.base;

import com.teltatro.chamkasupplier.data.database.repo.UserRepo;
import com.teltatro.chamkasupplier.util.dialog.LoadingIndicator;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager;
import com.teltatro.chamkasupplier.util.rxbus.RxBus;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

/**
 * The component and the injectors of BaseActivity's subclasses call these setters for the seven
 * fields BaseActivity declares; the fields must stay non-private for the direct assignment.
 */
public final class BaseActivity_MembersInjector {
  public static void injectLoadingIndicator(
      BaseActivity instance, LoadingIndicator loadingIndicator) {
    instance.loadingIndicator = loadingIndicator;
  }

  public static void injectAppManager(BaseActivity instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectNetworkManager(BaseActivity instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectSecureCrypto(
      BaseActivity instance, SecurityKeyCryptography secureCrypto) {
    instance.secureCrypto = secureCrypto;
  }

  public static void injectPermissionManager(
      BaseActivity instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectUserRepo(BaseActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }

  public static void injectRxBus(BaseActivity instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }
}
