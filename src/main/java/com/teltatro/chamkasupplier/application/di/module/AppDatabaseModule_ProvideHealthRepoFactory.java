/*
 * Provides a HealthRepo by feeding the AppDatabase from a provider into
 * AppDatabaseModule.provideHealthRepo. get() does the lookup and the call every time. The static
 * proxy checks the result so a null repo becomes an exception instead of a value.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideHealthRepoFactory implements Factory<HealthRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideHealthRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public HealthRepo get() {
    // The database is taken from the provider before the module is asked for the repo.
    return proxyProvideHealthRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideHealthRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideHealthRepoFactory(module, appDatabaseProvider);
  }

  public static HealthRepo proxyProvideHealthRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(
        instance.provideHealthRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
