package com.teltatro.chamkasupplier.service.syncservice.app;

/**
 * Hands the service the three alarm receivers it schedules; the component gives it the single
 * instances of ReceiverModule.
 */
public final class AppAlarmService_MembersInjector {
  public static void injectPushCurrentReceiver(
      AppAlarmService instance, CurrentWeatherAlarmReceiver pushCurrentReceiver) {
    instance.pushCurrentReceiver = pushCurrentReceiver;
  }

  public static void injectPushRainingReceiver(
      AppAlarmService instance, RainForecastAlarmReceiver pushRainingReceiver) {
    instance.pushRainingReceiver = pushRainingReceiver;
  }

  public static void injectSyncWeatherReceiver(
      AppAlarmService instance, WeatherSyncAlarmReceiver syncWeatherReceiver) {
    instance.syncWeatherReceiver = syncWeatherReceiver;
  }
}
