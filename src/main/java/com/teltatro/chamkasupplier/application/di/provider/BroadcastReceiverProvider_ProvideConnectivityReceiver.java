package com.teltatro.chamkasupplier.application.di.provider;

import com.teltatro.chamkasupplier.service.ConnectivityReceiver;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Made for BroadcastReceiverProvider.provideConnectivityReceiver. DaggerAppComponent implements
 * ConnectivityReceiverSubcomponent and its Builder, and keys that Builder by ConnectivityReceiver
 * in its map of injector factories.
 */
@Module(subcomponents = BroadcastReceiverProvider_ProvideConnectivityReceiver.ConnectivityReceiverSubcomponent.class)
public abstract class BroadcastReceiverProvider_ProvideConnectivityReceiver {
  @Subcomponent
  public interface ConnectivityReceiverSubcomponent extends AndroidInjector<ConnectivityReceiver> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConnectivityReceiver> {}
  }
}
