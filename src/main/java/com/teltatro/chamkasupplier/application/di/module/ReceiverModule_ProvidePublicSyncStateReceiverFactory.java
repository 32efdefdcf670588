package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck and hands the one PublicSyncStateReceiver to its
 * service; the module builds it with no injected fields set.
 */
public final class ReceiverModule_ProvidePublicSyncStateReceiverFactory implements Factory<PublicSyncStateReceiver> {
  private final ReceiverModule module;

  public ReceiverModule_ProvidePublicSyncStateReceiverFactory(ReceiverModule module) {
    this.module = module;
  }

  @Override
  public PublicSyncStateReceiver get() {
    return proxyProvidePublicSyncStateReceiver(module);
  }

  public static ReceiverModule_ProvidePublicSyncStateReceiverFactory create(ReceiverModule module) {
    return new ReceiverModule_ProvidePublicSyncStateReceiverFactory(module);
  }

  public static PublicSyncStateReceiver proxyProvidePublicSyncStateReceiver(
      ReceiverModule instance) {
    return Preconditions.checkNotNull(
        instance.providePublicSyncStateReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
