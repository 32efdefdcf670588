package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for ServiceProvider.provideAlarmServiceStatusService. DaggerAppComponent implements
 * AlarmServiceStatusServiceSubcomponent and its Builder, and keys that Builder by
 * AlarmServiceStatusService in its map of injector factories.
 */
@Module(subcomponents = ServiceProvider_ProvideAlarmServiceStatusService.AlarmServiceStatusServiceSubcomponent.class)
public abstract class ServiceProvider_ProvideAlarmServiceStatusService {
  @Subcomponent
  public interface AlarmServiceStatusServiceSubcomponent extends AndroidInjector<AlarmServiceStatusService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlarmServiceStatusService> {}
  }
}
