/*
 * Builds a CategoryRepo by passing the AppDatabase from its provider into
 * AppDatabaseModule.provideCategoryRepo and rejecting a null result. The constructor and create
 * only store the module and the provider. No database or repo work happens until get() is called.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() runs provideCategoryRepo again. Whether callers share one CategoryRepo depends on
 * that method or on a caching provider around this factory.
 */
public final class AppDatabaseModule_ProvideCategoryRepoFactory implements Factory<CategoryRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideCategoryRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CategoryRepo get() {
    // The AppDatabase is fetched first, so a failure in that provider stops the call before
    // provideCategoryRepo is reached.
    return proxyProvideCategoryRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideCategoryRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideCategoryRepoFactory(module, appDatabaseProvider);
  }

  public static CategoryRepo proxyProvideCategoryRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // Throws NullPointerException with this message when provideCategoryRepo returns null.
    // Otherwise the repo is returned unchanged.
    return Preconditions.checkNotNull(
        instance.provideCategoryRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
