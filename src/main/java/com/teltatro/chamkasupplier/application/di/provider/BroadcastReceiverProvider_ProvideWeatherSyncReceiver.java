package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.app.WeatherSyncAlarmReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for BroadcastReceiverProvider.provideWeatherSyncReceiver. DaggerAppComponent implements
 * WeatherSyncAlarmReceiverSubcomponent and its Builder, and keys that Builder by
 * WeatherSyncAlarmReceiver in its map of injector factories.
 */
@Module(subcomponents = BroadcastReceiverProvider_ProvideWeatherSyncReceiver.WeatherSyncAlarmReceiverSubcomponent.class)
public abstract class BroadcastReceiverProvider_ProvideWeatherSyncReceiver {
  @Subcomponent
  public interface WeatherSyncAlarmReceiverSubcomponent extends AndroidInjector<WeatherSyncAlarmReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WeatherSyncAlarmReceiver> {}
  }
}
