package com.teltatro.chamkasupplier.service.syncservice.app;

import com.teltatro.chamkasupplier.sync.WeatherSync;
import com.teltatro.chamkasupplier.util.manager.AppManager;

/**
 * The component calls these setters when a WeatherSyncAlarmReceiver injects itself; the fields must
 * stay non-private for the direct assignment.
 */
public final class WeatherSyncAlarmReceiver_MembersInjector {
  public static void injectWeatherSync(WeatherSyncAlarmReceiver instance, WeatherSync weatherSync) {
    instance.weatherSync = weatherSync;
  }

  public static void injectAppManager(WeatherSyncAlarmReceiver instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
