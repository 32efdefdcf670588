/*
 * Supplies a NewPasswordActivity with its base-activity dependencies once the object exists,
 * implementing Dagger's MembersInjector interface. The injector keeps the seven providers passed
 * to create or the constructor. On each injectMembers call, it asks each provider for a value. It
 * then delegates the field write to BaseActivity_MembersInjector. Only these shared base fields
 * are set, as the activity declares none of its own for injection here.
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

public final class NewPasswordActivity_MembersInjector implements MembersInjector<NewPasswordActivity> {
  /**
   * Storing providers instead of resolved objects means every dependency is obtained at injection
   * time, not when the injector is built.
   */
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Keeps each provider reference without validation. A null provider causes a
   * NullPointerException later, at its get() call inside injectMembers.
   */
  public NewPasswordActivity_MembersInjector(Provider<LoadingIndicator> loadingIndicatorProvider,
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
   * Returns a new injector over these providers; it is equivalent to the constructor with
   * arguments in the same order.
   */
  public static MembersInjector<NewPasswordActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider, Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider) {
    return new NewPasswordActivity_MembersInjector(loadingIndicatorProvider, appManagerProvider, networkManagerProvider, secureCryptoProvider, permissionManagerProvider, userRepoProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(NewPasswordActivity instance) {
    // Seven lookups and writes run in this set order. A repeat call on one activity asks each
    // provider again and replaces all of these fields.
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
  }
}
