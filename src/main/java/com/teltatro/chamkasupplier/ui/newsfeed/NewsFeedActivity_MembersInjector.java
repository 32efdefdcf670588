/*
 * Fills the dependencies of a NewsFeedActivity from nine Provider objects captured at
 * construction. Each call to injectMembers calls get once on every provider. Seven results go
 * through BaseActivity_MembersInjector into fields the activity inherits. The last two, the
 * presenter and the commodity repository, are assigned to the activity's own fields. The static
 * injectPresenter and injectCommodityRepo set one of those two fields from a value the caller
 * already holds, with no injector or provider involved.
 */
package com.teltatro.chamkasupplier.ui.newsfeed;

import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo;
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
 * Stores one final provider per injected field and never replaces it, so a single injector can
 * fill many activity instances, and each instance gets whatever the providers return at the time
 * of its call.
 */
public final class NewsFeedActivity_MembersInjector implements MembersInjector<NewsFeedActivity> {
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<NewsFeedPresenter> presenterProvider;

  private final Provider<CommodityRepo> commodityRepoProvider;

  /**
   * All nine provider types differ, so a swapped argument fails to compile. A null provider is not
   * rejected here and only fails when injectMembers calls get on it.
   */
  public NewsFeedActivity_MembersInjector(
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider,
      Provider<NewsFeedPresenter> presenterProvider,
      Provider<CommodityRepo> commodityRepoProvider) {
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.appManagerProvider = appManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.secureCryptoProvider = secureCryptoProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.rxBusProvider = rxBusProvider;
    this.presenterProvider = presenterProvider;
    this.commodityRepoProvider = commodityRepoProvider;
  }

  /**
   * Gives the same result as the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<NewsFeedActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider,
      Provider<NewsFeedPresenter> presenterProvider,
      Provider<CommodityRepo> commodityRepoProvider) {
    return new NewsFeedActivity_MembersInjector(
        loadingIndicatorProvider,
        appManagerProvider,
        networkManagerProvider,
        secureCryptoProvider,
        permissionManagerProvider,
        userRepoProvider,
        rxBusProvider,
        presenterProvider,
        commodityRepoProvider);
  }

  /**
   * The seven inherited fields are written before the activity's own two, in the order listed. If
   * any get call throws, the fields assigned before it keep their new values and the later ones
   * are left unchanged.
   */
  @Override
  public void injectMembers(NewsFeedActivity instance) {
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // Assigning directly works only because presenter and commodityRepo are non-private fields
    // reachable from this package.
    instance.presenter = presenterProvider.get();
    instance.commodityRepo = commodityRepoProvider.get();
  }

  /**
   * Overwrites only the presenter; the other eight fields and all the providers are untouched.
   */
  public static void injectPresenter(NewsFeedActivity instance, NewsFeedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCommodityRepo(
      NewsFeedActivity instance, CommodityRepo commodityRepo) {
    instance.commodityRepo = commodityRepo;
  }
}
