/*
 * Creates a FarmerOrderRepo on request. It obtains the AppDatabase from the provider it was built
 * with and passes it to AppDatabaseModule.provideFarmerOrderRepo. Nothing is created or cached at
 * construction. Each get() runs the module method again and checks that its result is not null.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideFarmerOrderRepoFactory implements Factory<FarmerOrderRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideFarmerOrderRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FarmerOrderRepo get() {
    // The AppDatabase is resolved first. An exception from that provider propagates and the module
    // method is not called.
    return proxyProvideFarmerOrderRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideFarmerOrderRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideFarmerOrderRepoFactory(module, appDatabaseProvider);
  }

  public static FarmerOrderRepo proxyProvideFarmerOrderRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // Guards the module's return value: null makes checkNotNull throw NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(
        instance.provideFarmerOrderRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
