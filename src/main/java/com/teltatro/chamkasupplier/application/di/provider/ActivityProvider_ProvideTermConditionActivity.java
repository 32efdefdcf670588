package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.TermConditionActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideTermConditionActivity. DaggerAppComponent implements
 * TermConditionActivitySubcomponent and its Builder, and keys that Builder by TermConditionActivity
 * in its map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideTermConditionActivity.TermConditionActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideTermConditionActivity {
  @Subcomponent
  public interface TermConditionActivitySubcomponent extends AndroidInjector<TermConditionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TermConditionActivity> {}
  }
}
