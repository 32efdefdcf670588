package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryFragment;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for FragmentProvider.provideFeedByCategoryFragment. DaggerAppComponent implements
 * FeedByCategoryFragmentSubcomponent and its Builder, and keys that Builder by
 * FeedByCategoryFragment in its map of injector factories.
 */
@Module(subcomponents = FragmentProvider_ProvideFeedByCategoryFragment.FeedByCategoryFragmentSubcomponent.class)
public abstract class FragmentProvider_ProvideFeedByCategoryFragment {
  @Subcomponent
  public interface FeedByCategoryFragmentSubcomponent extends AndroidInjector<FeedByCategoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedByCategoryFragment> {}
  }
}
