package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.service.ConnectivityReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck, so provideConnectivityReceiver runs once and
 * every injection site shares its ConnectivityReceiver. Each get() on the bare factory calls the
 * module again.
 */
public final class AppModule_ProvideConnectivityReceiverFactory implements Factory<ConnectivityReceiver> {
  private final AppModule module;

  public AppModule_ProvideConnectivityReceiverFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityReceiver get() {
    return proxyProvideConnectivityReceiver(module);
  }

  public static AppModule_ProvideConnectivityReceiverFactory create(AppModule module) {
    return new AppModule_ProvideConnectivityReceiverFactory(module);
  }

  public static ConnectivityReceiver proxyProvideConnectivityReceiver(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConnectivityReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
