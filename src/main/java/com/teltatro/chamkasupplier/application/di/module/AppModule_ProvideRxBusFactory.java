package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.util.rxbus.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck, so provideRxBus runs once and every injection
 * site shares its RxBus. Each get() on the bare factory calls the module again.
 */
public final class AppModule_ProvideRxBusFactory implements Factory<RxBus> {
  private final AppModule module;

  public AppModule_ProvideRxBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return proxyProvideRxBus(module);
  }

  public static AppModule_ProvideRxBusFactory create(AppModule module) {
    return new AppModule_ProvideRxBusFactory(module);
  }

  public static RxBus proxyProvideRxBus(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
