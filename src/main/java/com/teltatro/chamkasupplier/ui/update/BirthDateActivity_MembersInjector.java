/*
 * Sets the injected fields of a BirthDateActivity after it has been created, implementing Dagger's
 * MembersInjector interface. It holds seven providers fixed at construction. On each injectMembers
 * call, it passes one get() result from each provider to BaseActivity_MembersInjector. That class
 * writes the values into fields declared on the base activity. BirthDateActivity receives no
 * fields of its own here, only the shared base set.
 */
package com.teltatro.chamkasupplier.ui.update;

import com.teltatro.chamkasupplier.data.database.repo.UserRepo;
import com.teltatro.chamkasupplier.ui.base.BaseActivity_MembersInjector;
import com.teltatro.chamkasupplier.util.dialog.LoadingIndicator;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager;
import com.teltatro.chamkasupplier.util.rxbus.RxBus;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BirthDateActivity_MembersInjector implements MembersInjector<BirthDateActivity> {
  /**
   * Each field keeps a provider rather than a value, so dependencies are resolved lazily, once per
   * injectMembers call.
   */
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Saves the seven providers unchecked. A null provider is only noticed when injectMembers calls
   * get() on it and throws a NullPointerException.
   */
  public BirthDateActivity_MembersInjector(Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider) {
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.appManagerProvider = appManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.secureCryptoProvider = secureCryptoProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.rxBusProvider = rxBusProvider;
  }

  /**
   * Static factory that returns a fresh injector over the given providers, in the constructor's
   * parameter order.
   */
  public static MembersInjector<BirthDateActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider, Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider) {
    return new BirthDateActivity_MembersInjector(loadingIndicatorProvider, appManagerProvider, networkManagerProvider, secureCryptoProvider, permissionManagerProvider, userRepoProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(BirthDateActivity instance) {
    // Values are fetched and written one at a time in this order. Calling injectMembers again on
    // the same activity re-queries every provider and replaces each field.
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
  }
}
