package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.VideoChatActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideVideoChatActivity. DaggerAppComponent implements
 * VideoChatActivitySubcomponent and its Builder, and keys that Builder by VideoChatActivity in its
 * map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideVideoChatActivity.VideoChatActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideVideoChatActivity {
  @Subcomponent
  public interface VideoChatActivitySubcomponent extends AndroidInjector<VideoChatActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VideoChatActivity> {}
  }
}
