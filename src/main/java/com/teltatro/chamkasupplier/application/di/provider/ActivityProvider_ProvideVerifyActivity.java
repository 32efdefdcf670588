package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.verifycode.VerifyActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideVerifyActivity. DaggerAppComponent implements
 * VerifyActivitySubcomponent and its Builder, and keys that Builder by VerifyActivity in its map of
 * injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideVerifyActivity.VerifyActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideVerifyActivity {
  @Subcomponent
  public interface VerifyActivitySubcomponent extends AndroidInjector<VerifyActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VerifyActivity> {}
  }
}
