/*
 * Supplies a UserRepo by taking an AppDatabase from its provider and passing it to
 * AppDatabaseModule.provideUserRepo. Both steps run again on each get(), and the static proxy
 * ensures a null result throws instead of reaching the caller.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.UserRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideUserRepoFactory implements Factory<UserRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideUserRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserRepo get() {
    // The provider is asked for the database on every call, before the module method is run.
    return proxyProvideUserRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideUserRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideUserRepoFactory(module, appDatabaseProvider);
  }

  public static UserRepo proxyProvideUserRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // If provideUserRepo returns null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(
        instance.provideUserRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
