package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck, so provideCryptographyManager runs once and
 * every injection site shares its SecurityKeyCryptography. Each get() on the bare factory calls the
 * module again.
 */
public final class AppModule_ProvideCryptographyManagerFactory implements Factory<SecurityKeyCryptography> {
  private final AppModule module;

  public AppModule_ProvideCryptographyManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SecurityKeyCryptography get() {
    return proxyProvideCryptographyManager(module);
  }

  public static AppModule_ProvideCryptographyManagerFactory create(AppModule module) {
    return new AppModule_ProvideCryptographyManagerFactory(module);
  }

  public static SecurityKeyCryptography proxyProvideCryptographyManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCryptographyManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
