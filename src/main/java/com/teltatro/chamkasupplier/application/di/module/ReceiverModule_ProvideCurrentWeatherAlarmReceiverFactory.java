package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.service.syncservice.app.CurrentWeatherAlarmReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The component wraps this factory in DoubleCheck and hands the one CurrentWeatherAlarmReceiver to
 * its service; the module builds it with no injected fields set.
 */
public final class ReceiverModule_ProvideCurrentWeatherAlarmReceiverFactory implements Factory<CurrentWeatherAlarmReceiver> {
  private final ReceiverModule module;

  public ReceiverModule_ProvideCurrentWeatherAlarmReceiverFactory(ReceiverModule module) {
    this.module = module;
  }

  @Override
  public CurrentWeatherAlarmReceiver get() {
    return proxyProvideCurrentWeatherAlarmReceiver(module);
  }

  public static ReceiverModule_ProvideCurrentWeatherAlarmReceiverFactory create(
      ReceiverModule module) {
    return new ReceiverModule_ProvideCurrentWeatherAlarmReceiverFactory(module);
  }

  public static CurrentWeatherAlarmReceiver proxyProvideCurrentWeatherAlarmReceiver(
      ReceiverModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCurrentWeatherAlarmReceiver(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
