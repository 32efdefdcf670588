/*
 * Supplies an EmotionRepo by asking the database provider for an AppDatabase and passing it to
 * AppDatabaseModule.provideEmotionRepo. get() repeats both steps on each call, and the static
 * proxy turns a null result into an exception. Callers that already hold an AppDatabase can call
 * the proxy directly.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.AppDatabase;
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDatabaseModule_ProvideEmotionRepoFactory implements Factory<EmotionRepo> {
  private final AppDatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppDatabaseModule_ProvideEmotionRepoFactory(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public EmotionRepo get() {
    // The provider's get() runs before the module method, on every call.
    return proxyProvideEmotionRepo(module, appDatabaseProvider.get());
  }

  public static AppDatabaseModule_ProvideEmotionRepoFactory create(
      AppDatabaseModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new AppDatabaseModule_ProvideEmotionRepoFactory(module, appDatabaseProvider);
  }

  public static EmotionRepo proxyProvideEmotionRepo(AppDatabaseModule instance,
      AppDatabase appDatabase) {
    // A null EmotionRepo is never returned: checkNotNull throws NullPointerException with this
    // message instead.
    return Preconditions.checkNotNull(
        instance.provideEmotionRepo(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
