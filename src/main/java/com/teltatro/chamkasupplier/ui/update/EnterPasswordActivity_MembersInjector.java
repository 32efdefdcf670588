/*
 * Injects the shared base dependencies into an EnterPasswordActivity that already exists, as an
 * implementation of Dagger's MembersInjector interface. The seven providers given to create or the
 * constructor stay fixed for the injector's life. injectMembers pulls one value from each with
 * get(). It forwards each value to the matching BaseActivity_MembersInjector helper, which stores
 * it on the base-activity part of the instance. No activity-specific fields are set.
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

public final class EnterPasswordActivity_MembersInjector implements MembersInjector<EnterPasswordActivity> {
  /**
   * Providers, not values, are stored, so nothing is obtained until injectMembers runs.
   */
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Assigns each provider without a null check. A null argument is accepted here but fails with a
   * NullPointerException at the matching get() in injectMembers.
   */
  public EnterPasswordActivity_MembersInjector(
      Provider<LoadingIndicator> loadingIndicatorProvider, Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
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
   * Builds and returns a new injector, identical to calling the constructor with the same seven
   * providers.
   */
  public static MembersInjector<EnterPasswordActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider, Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider) {
    return new EnterPasswordActivity_MembersInjector(loadingIndicatorProvider, appManagerProvider, networkManagerProvider, secureCryptoProvider, permissionManagerProvider, userRepoProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(EnterPasswordActivity instance) {
    // The order is fixed, from loading indicator through RxBus. Each call makes one get() per
    // provider, so a second injection of the same activity overwrites all seven fields with newly
    // fetched values.
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
  }
}
