package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.update.GenderActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideGenderActivity. DaggerAppComponent implements
 * GenderActivitySubcomponent and its Builder, and keys that Builder by GenderActivity in its map of
 * injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideGenderActivity.GenderActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideGenderActivity {
  @Subcomponent
  public interface GenderActivitySubcomponent extends AndroidInjector<GenderActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GenderActivity> {}
  }
}
