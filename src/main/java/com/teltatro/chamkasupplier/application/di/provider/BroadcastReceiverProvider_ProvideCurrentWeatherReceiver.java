package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.app.CurrentWeatherAlarmReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for BroadcastReceiverProvider.provideCurrentWeatherReceiver. DaggerAppComponent implements
 * CurrentWeatherAlarmReceiverSubcomponent and its Builder, and keys that Builder by
 * CurrentWeatherAlarmReceiver in its map of injector factories.
 */
@Module(subcomponents = BroadcastReceiverProvider_ProvideCurrentWeatherReceiver.CurrentWeatherAlarmReceiverSubcomponent.class)
public abstract class BroadcastReceiverProvider_ProvideCurrentWeatherReceiver {
  @Subcomponent
  public interface CurrentWeatherAlarmReceiverSubcomponent extends AndroidInjector<CurrentWeatherAlarmReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CurrentWeatherAlarmReceiver> {}
  }
}
