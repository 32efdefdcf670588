package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.util.shared.SharedData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck, so provideSharedData runs once and every
 * injection site shares its SharedData. Each get() on the bare factory calls the module again.
 */
public final class AppModule_ProvideSharedDataFactory implements Factory<SharedData> {
  private final AppModule module;

  public AppModule_ProvideSharedDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedData get() {
    return proxyProvideSharedData(module);
  }

  public static AppModule_ProvideSharedDataFactory create(AppModule module) {
    return new AppModule_ProvideSharedDataFactory(module);
  }

  public static SharedData proxyProvideSharedData(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSharedData(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
