package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ServiceProvider.providePrivateSyncStateService. DaggerAppComponent implements
 * PrivateSyncStateServiceSubcomponent and its Builder, and keys that Builder by
 * PrivateSyncStateService in its map of injector factories.
 */
@Module(subcomponents = ServiceProvider_ProvidePrivateSyncStateService.PrivateSyncStateServiceSubcomponent.class)
public abstract class ServiceProvider_ProvidePrivateSyncStateService {
  @Subcomponent
  public interface PrivateSyncStateServiceSubcomponent extends AndroidInjector<PrivateSyncStateService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PrivateSyncStateService> {}
  }
}
