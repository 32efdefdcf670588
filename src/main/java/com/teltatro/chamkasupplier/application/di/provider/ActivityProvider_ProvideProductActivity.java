package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.sale.ProductActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideProductActivity. DaggerAppComponent implements
 * ProductActivitySubcomponent and its Builder, and keys that Builder by ProductActivity in its map
 * of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideProductActivity.ProductActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideProductActivity {
  @Subcomponent
  public interface ProductActivitySubcomponent extends AndroidInjector<ProductActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProductActivity> {}
  }
}
