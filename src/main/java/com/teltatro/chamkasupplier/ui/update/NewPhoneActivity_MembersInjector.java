/*
 * Fills a NewPhoneActivity's injected fields after the activity has been constructed, as a Dagger
 * MembersInjector. The seven providers are fixed once, through create or the constructor, and
 * never replaced. Each injectMembers call takes a value from every provider and hands it to the
 * matching BaseActivity_MembersInjector helper. Only base-activity helpers are called, so the
 * activity receives just the dependencies its base class declares.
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

/**
 * Its only state is the seven final provider fields, so one instance can be reused to inject any
 * number of activities.
 */
public final class NewPhoneActivity_MembersInjector implements MembersInjector<NewPhoneActivity> {
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider fails only later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public NewPhoneActivity_MembersInjector(Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider,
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
   * Static factory that forwards its arguments to the constructor in the same order. Each Provider
   * has its own type argument, so passing two of them in swapped positions does not compile.
   */
  public static MembersInjector<NewPhoneActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider) {
    return new NewPhoneActivity_MembersInjector(loadingIndicatorProvider, appManagerProvider,
        networkManagerProvider, secureCryptoProvider, permissionManagerProvider, userRepoProvider,
        rxBusProvider);
  }

  @Override
  public void injectMembers(NewPhoneActivity instance) {
    // Values are taken from the providers at injection time, not when the injector is built, and
    // are set in the order listed. If one get throws, the fields after it stay unset.
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
  }
}
