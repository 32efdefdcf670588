package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.ProductRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every get() runs provideProductRepo again. Whether one ProductRepo is shared rests on that
 * method or on a caching provider around this factory.
 */
public final class AppDatabaseModule_ProvideProductRepoFactory implements Factory<ProductRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideProductRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProductRepo get() {
    // AppDatabase comes from its provider on each call, then goes to the module.
    return proxyProvideProductRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideProductRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideProductRepoFactory(module, appDatabaseProvider);
  }

  public static ProductRepo proxyProvideProductRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // A null from provideProductRepo throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideProductRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
