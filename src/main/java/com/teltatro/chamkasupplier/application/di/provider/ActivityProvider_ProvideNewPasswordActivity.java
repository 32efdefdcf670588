package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.update.NewPasswordActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideNewPasswordActivity. DaggerAppComponent implements
 * NewPasswordActivitySubcomponent and its Builder, and keys that Builder by NewPasswordActivity in
 * its map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideNewPasswordActivity.NewPasswordActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideNewPasswordActivity {
  @Subcomponent
  public interface NewPasswordActivitySubcomponent extends AndroidInjector<NewPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewPasswordActivity> {}
  }
}
