package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.SplashActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideSplashActivity. DaggerAppComponent implements
 * SplashActivitySubcomponent and its Builder, and keys that Builder by SplashActivity in its map of
 * injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideSplashActivity {
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
