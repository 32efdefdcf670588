package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.home.MainActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideMainActivity. DaggerAppComponent implements
 * MainActivitySubcomponent and its Builder, and keys that Builder by MainActivity in its map of
 * injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideMainActivity {
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
