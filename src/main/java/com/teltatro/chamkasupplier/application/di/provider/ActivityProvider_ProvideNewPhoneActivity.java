package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.update.NewPhoneActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideNewPhoneActivity. DaggerAppComponent implements
 * NewPhoneActivitySubcomponent and its Builder, and keys that Builder by NewPhoneActivity in its
 * map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideNewPhoneActivity.NewPhoneActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideNewPhoneActivity {
  @Subcomponent
  public interface NewPhoneActivitySubcomponent extends AndroidInjector<NewPhoneActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewPhoneActivity> {}
  }
}
