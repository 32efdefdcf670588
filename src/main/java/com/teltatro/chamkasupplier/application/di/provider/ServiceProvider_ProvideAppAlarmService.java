package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.app.AppAlarmService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ServiceProvider.provideAppAlarmService. DaggerAppComponent implements
 * AppAlarmServiceSubcomponent and its Builder, and keys that Builder by AppAlarmService in its map
 * of injector factories.
 */
@Module(subcomponents = ServiceProvider_ProvideAppAlarmService.AppAlarmServiceSubcomponent.class)
public abstract class ServiceProvider_ProvideAppAlarmService {
  @Subcomponent
  public interface AppAlarmServiceSubcomponent extends AndroidInjector<AppAlarmService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppAlarmService> {}
  }
}
