package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.SignInActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideSignInActivity. DaggerAppComponent implements
 * SignInActivitySubcomponent and its Builder, and keys that Builder by SignInActivity in its map of
 * injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideSignInActivity.SignInActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideSignInActivity {
  @Subcomponent
  public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SignInActivity> {}
  }
}
