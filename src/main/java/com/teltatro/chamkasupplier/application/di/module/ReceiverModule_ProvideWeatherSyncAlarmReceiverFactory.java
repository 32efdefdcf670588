package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.service.syncservice.app.WeatherSyncAlarmReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck and hands the one WeatherSyncAlarmReceiver to its
 * service; the module builds it with no injected fields set.
 */
public final class ReceiverModule_ProvideWeatherSyncAlarmReceiverFactory implements Factory<WeatherSyncAlarmReceiver> {
  private final ReceiverModule module;

  public ReceiverModule_ProvideWeatherSyncAlarmReceiverFactory(ReceiverModule module) {
    this.module = module;
  }

  @Override
  public WeatherSyncAlarmReceiver get() {
    return proxyProvideWeatherSyncAlarmReceiver(module);
  }

  public static ReceiverModule_ProvideWeatherSyncAlarmReceiverFactory create(
      ReceiverModule module) {
    return new ReceiverModule_ProvideWeatherSyncAlarmReceiverFactory(module);
  }

  public static WeatherSyncAlarmReceiver proxyProvideWeatherSyncAlarmReceiver(
      ReceiverModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWeatherSyncAlarmReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
