package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ServiceProvider.providePublicSyncStateService. DaggerAppComponent implements
 * PublicSyncStateServiceSubcomponent and its Builder, and keys that Builder by
 * PublicSyncStateService in its map of injector factories.
 */
@Module(subcomponents = ServiceProvider_ProvidePublicSyncStateService.PublicSyncStateServiceSubcomponent.class)
public abstract class ServiceProvider_ProvidePublicSyncStateService {
  @Subcomponent
  public interface PublicSyncStateServiceSubcomponent extends AndroidInjector<PublicSyncStateService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PublicSyncStateService> {}
  }
}
