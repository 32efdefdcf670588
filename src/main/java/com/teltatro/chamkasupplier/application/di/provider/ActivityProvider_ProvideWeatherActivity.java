package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.WeatherActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideWeatherActivity. DaggerAppComponent implements
 * WeatherActivitySubcomponent and its Builder, and keys that Builder by WeatherActivity in its map
 * of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideWeatherActivity.WeatherActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideWeatherActivity {
  @Subcomponent
  public interface WeatherActivitySubcomponent extends AndroidInjector<WeatherActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WeatherActivity> {}
  }
}
