package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.status.AlarmServiceStatusReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for BroadcastReceiverProvider.provideAlarmServiceStatusReceiver. DaggerAppComponent
 * implements AlarmServiceStatusReceiverSubcomponent and its Builder, and keys that Builder by
 * AlarmServiceStatusReceiver in its map of injector factories.
 */
@Module(subcomponents = BroadcastReceiverProvider_ProvideAlarmServiceStatusReceiver.AlarmServiceStatusReceiverSubcomponent.class)
public abstract class BroadcastReceiverProvider_ProvideAlarmServiceStatusReceiver {
  @Subcomponent
  public interface AlarmServiceStatusReceiverSubcomponent extends AndroidInjector<AlarmServiceStatusReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AlarmServiceStatusReceiver> {}
  }
}
