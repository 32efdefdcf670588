package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.newsfeed.SampleFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for FragmentProvider.provideSampleFragment. DaggerAppComponent implements
 * SampleFragmentSubcomponent and its Builder, and keys that Builder by SampleFragment in its map of
 * injector factories.
 */
@Module(subcomponents = FragmentProvider_ProvideSampleFragment.SampleFragmentSubcomponent.class)
public abstract class FragmentProvider_ProvideSampleFragment {
  @Subcomponent
  public interface SampleFragmentSubcomponent extends AndroidInjector<SampleFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SampleFragment> {}
  }
}
