package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() runs provinceCategoryRepo again. Whether callers share one CategoryRepo depends on
 * that method or on a caching provider around this factory.
 */
public final class AppDatabaseModule_ProvinceCategoryRepoFactory implements Factory<CategoryRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvinceCategoryRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CategoryRepo get() {
    // The database is taken from its provider each time, ahead of the module call.
    return proxyProvinceCategoryRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvinceCategoryRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvinceCategoryRepoFactory(module, appDatabaseProvider);
  }

  public static CategoryRepo proxyProvinceCategoryRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // A null result fails here with NullPointerException and this message, so it is never
    // injected.
    return Preconditions.checkNotNull(
        instance.provinceCategoryRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
