package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideNewsFeedActivity. DaggerAppComponent implements
 * NewsFeedActivitySubcomponent and its Builder, and keys that Builder by NewsFeedActivity in its
 * map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideNewsFeedActivity.NewsFeedActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideNewsFeedActivity {
  @Subcomponent
  public interface NewsFeedActivitySubcomponent extends AndroidInjector<NewsFeedActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsFeedActivity> {}
  }
}
