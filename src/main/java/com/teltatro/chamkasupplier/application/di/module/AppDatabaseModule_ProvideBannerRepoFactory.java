/*
 * Produces a BannerRepo for the dependency graph. It takes an AppDatabase from a provider and
 * hands it to AppDatabaseModule.provideBannerRepo. The static proxy method then rejects a null
 * result, so callers of get() receive either a repo or an exception.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.BannerRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideBannerRepoFactory implements Factory<BannerRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideBannerRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BannerRepo get() {
    // The database provider is queried on every call, before the module method runs.
    return proxyProvideBannerRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideBannerRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideBannerRepoFactory(module, appDatabaseProvider);
  }

  public static BannerRepo proxyProvideBannerRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // If provideBannerRepo returns null, checkNotNull throws NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.provideBannerRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
