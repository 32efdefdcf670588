package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.ui.sale.NewProductActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ActivityProvider.provideNewProductActivity. DaggerAppComponent implements
 * NewProductActivitySubcomponent and its Builder, and keys that Builder by NewProductActivity in
 * its map of injector factories.
 */
@Module(subcomponents = ActivityProvider_ProvideNewProductActivity.NewProductActivitySubcomponent.class)
public abstract class ActivityProvider_ProvideNewProductActivity {
  @Subcomponent
  public interface NewProductActivitySubcomponent extends AndroidInjector<NewProductActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NewProductActivity> {}
  }
}
