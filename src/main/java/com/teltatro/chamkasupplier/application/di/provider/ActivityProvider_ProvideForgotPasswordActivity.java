package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.ForgotPasswordActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideForgotPasswordActivity. DaggerAppComponent implements
 * ForgotPasswordActivitySubcomponent and its Builder, and keys that Builder by
 * ForgotPasswordActivity in its map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideForgotPasswordActivity.ForgotPasswordActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideForgotPasswordActivity {
  @Subcomponent
  public interface ForgotPasswordActivitySubcomponent extends AndroidInjector<ForgotPasswordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForgotPasswordActivity> {}
  }
}
