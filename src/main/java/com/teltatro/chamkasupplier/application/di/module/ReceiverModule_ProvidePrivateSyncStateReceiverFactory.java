package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck and hands the one PrivateSyncStateReceiver to its
 * service; the module builds it with no injected fields set.
 */
public final class ReceiverModule_ProvidePrivateSyncStateReceiverFactory implements Factory<PrivateSyncStateReceiver> {
  private final ReceiverModule module;

  public ReceiverModule_ProvidePrivateSyncStateReceiverFactory(ReceiverModule module) {
    this.module = module;
  }

  @Override
  public PrivateSyncStateReceiver get() {
    return proxyProvidePrivateSyncStateReceiver(module);
  }

  public static ReceiverModule_ProvidePrivateSyncStateReceiverFactory create(
      ReceiverModule module) {
    return new ReceiverModule_ProvidePrivateSyncStateReceiverFactory(module);
  }

  public static PrivateSyncStateReceiver proxyProvidePrivateSyncStateReceiver(
      ReceiverModule instance) {
    return Preconditions.checkNotNull(
        instance.providePrivateSyncStateReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
