package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck, so providePermissionManager runs once and every
 * injection site shares its PermissionManager. Each get() on the bare factory calls the module
 * again.
 */
public final class AppModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final AppModule module;

  public AppModule_ProvidePermissionManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PermissionManager get() {
    return proxyProvidePermissionManager(module);
  }

  public static AppModule_ProvidePermissionManagerFactory create(AppModule module) {
    return new AppModule_ProvidePermissionManagerFactory(module);
  }

  public static PermissionManager proxyProvidePermissionManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.providePermissionManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
