package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.view_delivery_map_farmer_order.ViewMapDeliveryFarmerOrderActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideViewMapDeliveryFarmerOrderActivity. DaggerAppComponent
 * implements ViewMapDeliveryFarmerOrderActivitySubcomponent and its Builder, and keys that Builder
 * by ViewMapDeliveryFarmerOrderActivity in its map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideViewMapDeliveryFarmerOrderActivity.ViewMapDeliveryFarmerOrderActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideViewMapDeliveryFarmerOrderActivity {
  @Subcomponent
  public interface ViewMapDeliveryFarmerOrderActivitySubcomponent extends AndroidInjector<ViewMapDeliveryFarmerOrderActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewMapDeliveryFarmerOrderActivity> {}
  }
}
