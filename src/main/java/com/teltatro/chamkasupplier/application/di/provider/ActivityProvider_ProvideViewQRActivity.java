package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.ViewQRActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideViewQRActivity. DaggerAppComponent implements
 * ViewQRActivitySubcomponent and its Builder, and keys that Builder by ViewQRActivity in its map of
 * injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideViewQRActivity.ViewQRActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideViewQRActivity {
  @Subcomponent
  public interface ViewQRActivitySubcomponent extends AndroidInjector<ViewQRActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewQRActivity> {}
  }
}
