package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck and hands the one AlarmServiceStatusReceiver to
 * its service; the module builds it with no injected fields set.
 */
public final class ReceiverModule_ProvideAlarmServiceStatusReceiverFactory implements Factory<AlarmServiceStatusReceiver> {
  private final ReceiverModule module;

  public ReceiverModule_ProvideAlarmServiceStatusReceiverFactory(ReceiverModule module) {
    this.module = module;
  }

  @Override
  public AlarmServiceStatusReceiver get() {
    return proxyProvideAlarmServiceStatusReceiver(module);
  }

  public static ReceiverModule_ProvideAlarmServiceStatusReceiverFactory create(
      ReceiverModule module) {
    return new ReceiverModule_ProvideAlarmServiceStatusReceiverFactory(module);
  }

  public static AlarmServiceStatusReceiver proxyProvideAlarmServiceStatusReceiver(
      ReceiverModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAlarmServiceStatusReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
