package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.update.BirthDateActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideBirthDateActivity. DaggerAppComponent implements
 * BirthDateActivitySubcomponent and its Builder, and keys that Builder by BirthDateActivity in its
 * map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideBirthDateActivity.BirthDateActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideBirthDateActivity {
  @Subcomponent
  public interface BirthDateActivitySubcomponent extends AndroidInjector<BirthDateActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BirthDateActivity> {}
  }
}
