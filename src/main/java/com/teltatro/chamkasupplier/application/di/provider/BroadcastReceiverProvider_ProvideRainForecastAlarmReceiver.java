package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.app.RainForecastAlarmReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for BroadcastReceiverProvider.provideRainForecastAlarmReceiver. DaggerAppComponent
 * implements RainForecastAlarmReceiverSubcomponent and its Builder, and keys that Builder by
 * RainForecastAlarmReceiver in its map of injector factories.
 */
@Module(subcomponents = BroadcastReceiverProvider_ProvideRainForecastAlarmReceiver.RainForecastAlarmReceiverSubcomponent.class)
public abstract class BroadcastReceiverProvider_ProvideRainForecastAlarmReceiver {
  @Subcomponent
  public interface RainForecastAlarmReceiverSubcomponent extends AndroidInjector<RainForecastAlarmReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RainForecastAlarmReceiver> {}
  }
}
