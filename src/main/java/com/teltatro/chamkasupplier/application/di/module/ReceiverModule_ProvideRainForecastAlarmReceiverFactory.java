package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.service.syncservice.app.RainForecastAlarmReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck and hands the one RainForecastAlarmReceiver to
 * its service; the module builds it with no injected fields set.
 */
public final class ReceiverModule_ProvideRainForecastAlarmReceiverFactory implements Factory<RainForecastAlarmReceiver> {
  private final ReceiverModule module;

  public ReceiverModule_ProvideRainForecastAlarmReceiverFactory(ReceiverModule module) {
    this.module = module;
  }

  @Override
  public RainForecastAlarmReceiver get() {
    return proxyProvideRainForecastAlarmReceiver(module);
  }

  public static ReceiverModule_ProvideRainForecastAlarmReceiverFactory create(
      ReceiverModule module) {
    return new ReceiverModule_ProvideRainForecastAlarmReceiverFactory(module);
  }

  public static RainForecastAlarmReceiver proxyProvideRainForecastAlarmReceiver(
      ReceiverModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRainForecastAlarmReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
