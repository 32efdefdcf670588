package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is held here. Every get() calls provinceCommodityRepo, so sharing one CommodityRepo
 * depends on that method or on a caching provider wrapping this factory.
 */
public final class AppDatabaseModule_ProvinceCommodityRepoFactory implements Factory<CommodityRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvinceCommodityRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CommodityRepo get() {
    // AppDatabase is requested from its provider on each call, before the module method.
    return proxyProvinceCommodityRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvinceCommodityRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvinceCommodityRepoFactory(module, appDatabaseProvider);
  }

  public static CommodityRepo proxyProvinceCommodityRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // If provinceCommodityRepo returns null, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provinceCommodityRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
