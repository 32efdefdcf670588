/*
 * Fills a ViewMapDeliveryFarmerOrderActivity's injected fields after construction, as a Dagger
 * MembersInjector. The seven providers are fixed once, via create or the constructor. Each
 * injectMembers call takes a value from every provider and hands it to the matching
 * BaseActivity_MembersInjector helper. Only base-activity helpers are called, so the activity
 * receives just the dependencies its base class declares.
 */
package com.teltatro.chamkasupplier.ui.view_delivery_map_farmer_order;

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
 * Holds nothing but its final providers, so one instance can inject any number of activities.
 */
public final class ViewMapDeliveryFarmerOrderActivity_MembersInjector
    implements MembersInjector<ViewMapDeliveryFarmerOrderActivity> {
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Keeps the providers as given, without null checks; a missing provider shows up only later, as
   * a NullPointerException from injectMembers.
   */
  public ViewMapDeliveryFarmerOrderActivity_MembersInjector(
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UserRepo> userRepoProvider,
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
   * Static factory that matches the constructor parameter for parameter. Because each Provider has
   * its own type argument, passing them in the wrong order does not compile.
   */
  public static MembersInjector<ViewMapDeliveryFarmerOrderActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider) {
    return new ViewMapDeliveryFarmerOrderActivity_MembersInjector(loadingIndicatorProvider,
        appManagerProvider, networkManagerProvider, secureCryptoProvider, permissionManagerProvider,
        userRepoProvider, rxBusProvider);
  }

  @Override
  public void injectMembers(ViewMapDeliveryFarmerOrderActivity instance) {
    // Values are fetched from the providers at injection time, not when the injector is built, and
    // are assigned in the listed order. If one get throws, the fields after it stay unset.
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
  }
}
