/*
 * Builds a WeatherSync through provideWeatherSync from only a network manager and crypto helper,
 * with no repo, and rejects a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.sync.WeatherSync;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideWeatherSync directly, so each injection site gets a new
 * WeatherSync.
 */
public final class AppModule_ProvideWeatherSyncFactory {
  /**
   * Nothing is kept, so both arguments must already exist when this is called; network manager
   * goes first, crypto helper second.
   */
  public static WeatherSync proxyProvideWeatherSync(
      AppModule instance, NetworkManager networkManager, SecurityKeyCryptography secureCrypto) {
    // A null WeatherSync from the module throws NullPointerException with this message instead of
    // returning.
    return Preconditions.checkNotNull(
        instance.provideWeatherSync(networkManager, secureCrypto),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
