package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.update.EnterPasswordActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideEnterPasswordActivity. DaggerAppComponent implements
 * EnterPasswordActivitySubcomponent and its Builder, and keys that Builder by EnterPasswordActivity
 * in its map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideEnterPasswordActivity.EnterPasswordActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideEnterPasswordActivity {
  @Subcomponent
  public interface EnterPasswordActivitySubcomponent extends AndroidInjector<EnterPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterPasswordActivity> {}
  }
}
