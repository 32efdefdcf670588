/*
 * Creates a NewsRepo from the AppDatabase supplied by a provider, through
 * AppDatabaseModule.provideNewsRepo. The constructor and create keep only the module and the
 * provider. The work happens in get(), which fetches the database and then goes through the static
 * proxy that rejects null.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls provideNewsRepo anew. A shared NewsRepo depends on that method or on a caching
 * provider placed around this factory.
 */
public final class AppDatabaseModule_ProvideNewsRepoFactory implements Factory<NewsRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideNewsRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NewsRepo get() {
    // Fetching the AppDatabase comes first. If that provider throws, provideNewsRepo is never
    // called.
    return proxyProvideNewsRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideNewsRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideNewsRepoFactory(module, appDatabaseProvider);
  }

  public static NewsRepo proxyProvideNewsRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // A null NewsRepo from the module leads to NullPointerException with this message. A non-null
    // one is returned as is.
    return Preconditions.checkNotNull(
        instance.provideNewsRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
