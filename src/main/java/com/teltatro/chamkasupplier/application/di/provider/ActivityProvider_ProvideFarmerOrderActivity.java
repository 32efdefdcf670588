package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.famer_order.FarmerOrderActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideFarmerOrderActivity. DaggerAppComponent implements
 * FarmerOrderActivitySubcomponent and its Builder, and keys that Builder by FarmerOrderActivity in
 * its map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideFarmerOrderActivity.FarmerOrderActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideFarmerOrderActivity {
  @Subcomponent
  public interface FarmerOrderActivitySubcomponent extends AndroidInjector<FarmerOrderActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FarmerOrderActivity> {}
  }
}
