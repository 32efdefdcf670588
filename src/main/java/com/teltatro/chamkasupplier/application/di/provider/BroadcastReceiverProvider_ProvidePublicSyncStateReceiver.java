package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.syncservice.status.PublicSyncStateReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for BroadcastReceiverProvider.providePublicSyncStateReceiver. DaggerAppComponent implements
 * PublicSyncStateReceiverSubcomponent and its Builder, and keys that Builder by
 * PublicSyncStateReceiver in its map of injector factories.
 */
@Module(subcomponents = BroadcastReceiverProvider_ProvidePublicSyncStateReceiver.PublicSyncStateReceiverSubcomponent.class)
public abstract class BroadcastReceiverProvider_ProvidePublicSyncStateReceiver {
  @Subcomponent
  public interface PublicSyncStateReceiverSubcomponent extends AndroidInjector<PublicSyncStateReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PublicSyncStateReceiver> {}
  }
}
