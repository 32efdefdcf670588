package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideNewsFeedDetailActivity. DaggerAppComponent implements
 * NewsFeedDetailActivitySubcomponent and its Builder, and keys that Builder by
 * NewsFeedDetailActivity in its map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideNewsFeedDetailActivity.NewsFeedDetailActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideNewsFeedDetailActivity {
  @Subcomponent
  public interface NewsFeedDetailActivitySubcomponent extends AndroidInjector<NewsFeedDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsFeedDetailActivity> {}
  }
}
