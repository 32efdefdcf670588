package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.status.PrivateSyncStateReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for BroadcastReceiverProvider.providePrivateSyncStateReceiver. DaggerAppComponent implements
 * PrivateSyncStateReceiverSubcomponent and its Builder, and keys that Builder by
 * PrivateSyncStateReceiver in its map of injector factories.
 */
@Module(subcomponents = BroadcastReceiverProvider_ProvidePrivateSyncStateReceiver.PrivateSyncStateReceiverSubcomponent.class)
public abstract class BroadcastReceiverProvider_ProvidePrivateSyncStateReceiver {
  @Subcomponent
  public interface PrivateSyncStateReceiverSubcomponent extends AndroidInjector<PrivateSyncStateReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PrivateSyncStateReceiver> {}
  }
}
