/*
 * Populates a ProductActivity's injected fields after construction, using Dagger's MembersInjector
 * interface with eleven javax.inject providers. The providers are fixed when the injector is built
 * through create or the constructor. On each injectMembers call, every provider's get() supplies
 * one value. The seven shared values are passed to BaseActivity_MembersInjector, which sets the
 * fields declared for the base activity. The remaining four, a product repository, a category
 * repository and the two sync objects, go through the four static helpers below. Those helpers
 * write straight into the activity's fields.
 */
package com.teltatro.chamkasupplier.ui.sale;

import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo;
import com.teltatro.chamkasupplier.data.database.repo.ProductRepo;
import com.teltatro.chamkasupplier.data.database.repo.UserRepo;
import com.teltatro.chamkasupplier.sync.priv.CategorySync;
import com.teltatro.chamkasupplier.sync.priv.ProductSync;
import com.teltatro.chamkasupplier.ui.base.BaseActivity_MembersInjector;
import com.teltatro.chamkasupplier.util.dialog.LoadingIndicator;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager;
import com.teltatro.chamkasupplier.util.rxbus.RxBus;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductActivity_MembersInjector implements MembersInjector<ProductActivity> {
  /**
   * Only providers are held, not resolved values, so the injector can be built before any
   * dependency exists. The first seven fields mirror the other activity injectors in this package;
   * the last four are specific to ProductActivity.
   */
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  /**
   * Supplies the ProductRepo that injectRepo stores in the activity's field named repo.
   */
  private final Provider<ProductRepo> repoProvider;

  private final Provider<CategoryRepo> categoryRepoProvider;

  private final Provider<ProductSync> productSyncProvider;

  private final Provider<CategorySync> categorySyncProvider;

  /**
   * Keeps all eleven providers exactly as passed, without null checks. A null one fails with a
   * NullPointerException only when injectMembers reaches its get() call.
   */
  public ProductActivity_MembersInjector(Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider, Provider<ProductRepo> repoProvider,
      Provider<CategoryRepo> categoryRepoProvider, Provider<ProductSync> productSyncProvider,
      Provider<CategorySync> categorySyncProvider) {
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.appManagerProvider = appManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.secureCryptoProvider = secureCryptoProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.rxBusProvider = rxBusProvider;
    this.repoProvider = repoProvider;
    this.categoryRepoProvider = categoryRepoProvider;
    this.productSyncProvider = productSyncProvider;
    this.categorySyncProvider = categorySyncProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the eleven providers in the same order. Distinct
   * Provider generic types mean a misplaced argument does not compile.
   */
  public static MembersInjector<ProductActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider, Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider, Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider, Provider<ProductRepo> repoProvider,
      Provider<CategoryRepo> categoryRepoProvider, Provider<ProductSync> productSyncProvider,
      Provider<CategorySync> categorySyncProvider) {
    return new ProductActivity_MembersInjector(loadingIndicatorProvider, appManagerProvider, networkManagerProvider, secureCryptoProvider, permissionManagerProvider, userRepoProvider, rxBusProvider, repoProvider, categoryRepoProvider, productSyncProvider, categorySyncProvider);
  }

  @Override
  public void injectMembers(ProductActivity instance) {
    // Shared base fields are injected first, in a fixed order: loading indicator, app manager,
    // network manager, crypto, permission manager, user repo, then RxBus. A repeated call fetches
    // fresh values from every provider and overwrites what was set before.
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // The four ProductActivity fields come after the base ones. Product data is set before
    // category data, and repositories before sync objects.
    ProductActivity_MembersInjector.injectRepo(instance, repoProvider.get());
    ProductActivity_MembersInjector.injectCategoryRepo(instance, categoryRepoProvider.get());
    ProductActivity_MembersInjector.injectProductSync(instance, productSyncProvider.get());
    ProductActivity_MembersInjector.injectCategorySync(instance, categorySyncProvider.get());
  }

  public static void injectRepo(ProductActivity instance, ProductRepo repo) {
    // Writes directly to ProductActivity.repo, which therefore cannot be private. The helper is
    // public and static, so it also works on its own for setting a single field.
    instance.repo = repo;
  }

  public static void injectCategoryRepo(ProductActivity instance, CategoryRepo categoryRepo) {
    instance.categoryRepo = categoryRepo;
  }

  public static void injectProductSync(ProductActivity instance, ProductSync productSync) {
    // Direct field writes like injectRepo, one helper per field, each taking the value ready-made
    // rather than a provider.
    instance.productSync = productSync;
  }

  public static void injectCategorySync(ProductActivity instance, CategorySync categorySync) {
    instance.categorySync = categorySync;
  }
}
