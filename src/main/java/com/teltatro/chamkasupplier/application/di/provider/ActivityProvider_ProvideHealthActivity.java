package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.health.HealthActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideHealthActivity. DaggerAppComponent implements
 * HealthActivitySubcomponent and its Builder, and keys that Builder by HealthActivity in its map of
 * injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideHealthActivity.HealthActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideHealthActivity {
  @Subcomponent
  public interface HealthActivitySubcomponent extends AndroidInjector<HealthActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HealthActivity> {}
  }
}
