/*
 * Fills a VerifyActivity's injected fields after construction, as a Dagger MembersInjector. Nine
 * providers are fixed once, through create or the constructor. Each injectMembers call takes a
 * value from every provider and passes the first seven to the BaseActivity_MembersInjector helpers
 * for the base-class fields. It then sets the activity's own presenter and sharedData through this
 * class's static helpers, so the base fields are always filled before the verify-specific ones.
 */
package com.teltatro.chamkasupplier.ui.verifycode;

import com.teltatro.chamkasupplier.data.database.repo.UserRepo;
import com.teltatro.chamkasupplier.ui.base.BaseActivity_MembersInjector;
import com.teltatro.chamkasupplier.util.dialog.LoadingIndicator;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager;
import com.teltatro.chamkasupplier.util.rxbus.RxBus;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;
import com.teltatro.chamkasupplier.util.shared.SharedData;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * All nine provider fields are final and set only in the constructor, so one injector can serve
 * repeated injections.
 */
public final class VerifyActivity_MembersInjector implements MembersInjector<VerifyActivity> {
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<VerifyPresenter> presenterProvider;

  private final Provider<SharedData> sharedDataProvider;

  /**
   * No argument is checked here; a null provider shows up as a NullPointerException only when
   * injectMembers calls its get.
   */
  public VerifyActivity_MembersInjector(Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider, Provider<VerifyPresenter> presenterProvider,
      Provider<SharedData> sharedDataProvider) {
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.appManagerProvider = appManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.secureCryptoProvider = secureCryptoProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.rxBusProvider = rxBusProvider;
    this.presenterProvider = presenterProvider;
    this.sharedDataProvider = sharedDataProvider;
  }

  /**
   * Forwards to the constructor with the arguments in the same order. The distinct Provider type
   * arguments make a swapped pair fail to compile.
   */
  public static MembersInjector<VerifyActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider, Provider<VerifyPresenter> presenterProvider,
      Provider<SharedData> sharedDataProvider) {
    return new VerifyActivity_MembersInjector(loadingIndicatorProvider, appManagerProvider,
        networkManagerProvider, secureCryptoProvider, permissionManagerProvider, userRepoProvider,
        rxBusProvider, presenterProvider, sharedDataProvider);
  }

  @Override
  public void injectMembers(VerifyActivity instance) {
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // The activity-specific fields come last, after every base-class field has been set. Each
    // provider's get is called exactly once per injectMembers call.
    injectPresenter(instance, presenterProvider.get());
    injectSharedData(instance, sharedDataProvider.get());
  }

  /**
   * Public and static, so the presenter can be assigned without building a whole injector. It
   * writes the field directly, which requires VerifyActivity.presenter not to be private.
   */
  public static void injectPresenter(VerifyActivity instance, VerifyPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Uses the same direct assignment as injectPresenter, for the sharedData field; a null argument
   * is stored as it is.
   */
  public static void injectSharedData(VerifyActivity instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }
}
