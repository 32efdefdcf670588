/*
 * Produces an AppManager by passing a Context from its provider to AppModule.provideAppManager.
 * Only the module and the provider are held. Each get() fetches the Context and calls the module
 * again, and the static proxy turns a null result into an exception.
 */
package com.teltatro.chamkasupplier.application.di.module;

import android.content.Context;

import com.teltatro.chamkasupplier.util.manager.AppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppManagerFactory implements Factory<AppManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppManager get() {
    // The Context is resolved on every call, before provideAppManager runs.
    return proxyProvideAppManager(module, contextProvider.get());
  }

  public static AppModule_ProvideAppManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppManagerFactory(module, contextProvider);
  }

  public static AppManager proxyProvideAppManager(AppModule instance, Context context) {
    // A null AppManager from the module makes checkNotNull throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideAppManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
