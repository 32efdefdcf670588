package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.ProfileActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideProfileActivity. DaggerAppComponent implements
 * ProfileActivitySubcomponent and its Builder, and keys that Builder by ProfileActivity in its map
 * of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideProfileActivity {
  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileActivity> {}
  }
}
