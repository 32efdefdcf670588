/*
 * Yields a HealthCategoryRepo by pulling an AppDatabase from its provider and calling
 * AppDatabaseModule.provideHealthCategoryRepo with it. The module and provider are fixed at
 * construction. get() and the static proxy form the only path to the repo, and the proxy refuses a
 * null return.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideHealthCategoryRepoFactory implements Factory<HealthCategoryRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideHealthCategoryRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HealthCategoryRepo get() {
    // Each call fetches the database afresh from the provider, then delegates to the static proxy.
    return proxyProvideHealthCategoryRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideHealthCategoryRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideHealthCategoryRepoFactory(module, appDatabaseProvider);
  }

  public static HealthCategoryRepo proxyProvideHealthCategoryRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // If provideHealthCategoryRepo yields null, NullPointerException is thrown with this text
    // rather than handing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideHealthCategoryRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
