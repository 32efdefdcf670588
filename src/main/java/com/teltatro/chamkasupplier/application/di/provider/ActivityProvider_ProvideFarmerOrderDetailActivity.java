package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.farmer_order_detail.FarmerOrderDetailActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideFarmerOrderDetailActivity. DaggerAppComponent implements
 * FarmerOrderDetailActivitySubcomponent and its Builder, and keys that Builder by
 * FarmerOrderDetailActivity in its map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideFarmerOrderDetailActivity.FarmerOrderDetailActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideFarmerOrderDetailActivity {
  @Subcomponent
  public interface FarmerOrderDetailActivitySubcomponent extends AndroidInjector<FarmerOrderDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FarmerOrderDetailActivity> {}
  }
}
