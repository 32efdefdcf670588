/*
 * Fills the dependency fields of a NewProductActivity after the object already exists, through
 * Dagger's MembersInjector interface. Nine providers are handed in once, through create or the
 * constructor, and kept for the injector's lifetime. Each injectMembers call asks every provider
 * for a value with get() and writes it into the activity. The first seven values go to
 * base-activity fields through BaseActivity_MembersInjector, and the last two go to this
 * activity's own category fields through the two static helpers at the bottom.
 */
package com.teltatro.chamkasupplier.ui.sale;

import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo;
import com.teltatro.chamkasupplier.data.database.repo.UserRepo;
import com.teltatro.chamkasupplier.sync.priv.CategorySync;
import com.teltatro.chamkasupplier.ui.base.BaseActivity_MembersInjector;
import com.teltatro.chamkasupplier.util.dialog.LoadingIndicator;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager;
import com.teltatro.chamkasupplier.util.rxbus.RxBus;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProductActivity_MembersInjector implements MembersInjector<NewProductActivity> {
  /**
   * Providers are stored rather than their values, so nothing is fetched until injectMembers runs.
   * The seven base-activity providers come first in every signature here, ahead of the two
   * category ones.
   */
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<CategoryRepo> categoryRepoProvider;

  private final Provider<CategorySync> categorySyncProvider;

  /**
   * Each provider is stored as given, with no null check. A null provider only shows up as a
   * NullPointerException when injectMembers calls get() on it.
   */
  public NewProductActivity_MembersInjector(Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider, Provider<CategoryRepo> categoryRepoProvider,
      Provider<CategorySync> categorySyncProvider) {
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.appManagerProvider = appManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.secureCryptoProvider = secureCryptoProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.rxBusProvider = rxBusProvider;
    this.categoryRepoProvider = categoryRepoProvider;
    this.categorySyncProvider = categorySyncProvider;
  }

  /**
   * Static factory that builds a new injector over the same nine providers. Every parameter has a
   * distinct Provider type, so the compiler rejects a swapped pair.
   */
  public static MembersInjector<NewProductActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider, Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider, Provider<CategoryRepo> categoryRepoProvider,
      Provider<CategorySync> categorySyncProvider) {
    return new NewProductActivity_MembersInjector(loadingIndicatorProvider, appManagerProvider, networkManagerProvider, secureCryptoProvider, permissionManagerProvider, userRepoProvider, rxBusProvider, categoryRepoProvider, categorySyncProvider);
  }

  @Override
  public void injectMembers(NewProductActivity instance) {
    // Base fields are written before the activity's own fields. Each get() runs once per call, so
    // injecting the same instance twice asks every provider again and replaces the earlier values.
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // The category repository and category sync are set last, once all seven base fields are in
    // place.
    NewProductActivity_MembersInjector.injectCategoryRepo(instance, categoryRepoProvider.get());
    NewProductActivity_MembersInjector.injectCategorySync(instance, categorySyncProvider.get());
  }

  public static void injectCategoryRepo(NewProductActivity instance, CategoryRepo categoryRepo) {
    // Assigns the field directly, so categoryRepo in NewProductActivity must be visible from this
    // package. Being public and static, the helper can also be called on its own to set just this
    // field.
    instance.categoryRepo = categoryRepo;
  }

  public static void injectCategorySync(NewProductActivity instance, CategorySync categorySync) {
    // Same direct assignment as injectCategoryRepo, here for the categorySync field.
    instance.categorySync = categorySync;
  }
}
