package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck, so provideNetworkManager runs once and every
 * injection site shares its NetworkManager. Each get() on the bare factory calls the module again.
 */
public final class AppModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final AppModule module;

  public AppModule_ProvideNetworkManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkManager get() {
    return proxyProvideNetworkManager(module);
  }

  public static AppModule_ProvideNetworkManagerFactory create(AppModule module) {
    return new AppModule_ProvideNetworkManagerFactory(module);
  }

  public static NetworkManager proxyProvideNetworkManager(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNetworkManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
