package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is held here. Every get() calls provideCommodityRepo, so sharing one CommodityRepo
 * depends on that method or on a caching provider wrapping this factory.
 */
public final class AppDatabaseModule_ProvideCommodityRepoFactory implements Factory<CommodityRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideCommodityRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CommodityRepo get() {
    // AppDatabase is requested from its provider on each call, before the module method.
    return proxyProvideCommodityRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideCommodityRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideCommodityRepoFactory(module, appDatabaseProvider);
  }

  public static CommodityRepo proxyProvideCommodityRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // If provideCommodityRepo returns null, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideCommodityRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
