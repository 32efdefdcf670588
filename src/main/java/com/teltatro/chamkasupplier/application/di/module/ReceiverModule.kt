/*
 * Supplies six receiver objects to the Dagger graph. Each is built with its no-argument
 * constructor and marked @Singleton, so every injection within a component shares one instance of
 * each. AppModule includes this module, so these bindings take that module's component scope.
 */
package com.teltatro.chamkasupplier.application.di.module

import com.teltatro.chamkasupplier.service.syncservice.app.CurrentWeatherAlarmReceiver
import com.teltatro.chamkasupplier.service.syncservice.app.RainForecastAlarmReceiver
import com.teltatro.chamkasupplier.service.syncservice.app.WeatherSyncAlarmReceiver
import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusReceiver
import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateReceiver
import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateReceiver

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * No constructor arguments are needed, so Dagger can instantiate this module by itself, unlike
 * AppModule.
 */
@Module
class ReceiverModule {

  /**
   * Each provider below follows the same pattern: construct the receiver directly with no
   * dependencies.
   */
  @Provides
  @Singleton
  fun provideCurrentWeatherAlarmReceiver(): CurrentWeatherAlarmReceiver =
    CurrentWeatherAlarmReceiver()

  @Provides
  @Singleton
  fun provideWeatherSyncAlarmReceiver(): WeatherSyncAlarmReceiver = WeatherSyncAlarmReceiver()

  @Provides
  @Singleton
  fun provideRainForecastAlarmReceiver(): RainForecastAlarmReceiver = RainForecastAlarmReceiver()

  @Provides
  @Singleton
  fun provideAlarmServiceStatusReceiver(): AlarmServiceStatusReceiver =
    AlarmServiceStatusReceiver()

  @Provides
  @Singleton
  fun providePublicSyncStateReceiver(): PublicSyncStateReceiver = PublicSyncStateReceiver()

  @Provides
  @Singleton
  fun providePrivateSyncStateReceiver(): PrivateSyncStateReceiver = PrivateSyncStateReceiver()
}
