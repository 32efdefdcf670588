package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.ConnectivityService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ServiceProvider.provideConnectivityService. DaggerAppComponent implements
 * ConnectivityServiceSubcomponent and its Builder, and keys that Builder by ConnectivityService in
 * its map of injector factories.
 */
@Module(subcomponents = ServiceProvider_ProvideConnectivityService.ConnectivityServiceSubcomponent.class)
public abstract class ServiceProvider_ProvideConnectivityService {
  @Subcomponent
  public interface ConnectivityServiceSubcomponent extends AndroidInjector<ConnectivityService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectivityService> {}
  }
}
