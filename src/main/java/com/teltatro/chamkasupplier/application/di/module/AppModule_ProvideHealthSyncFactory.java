/*
 * Makes a HealthSync by handing a network manager, crypto helper and health repo to
 * provideHealthSync, and refuses a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.HealthRepo;
import com.teltatro.chamkasupplier.sync.priv.HealthSync;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideHealthSync directly, so each injection site gets a new
 * HealthSync.
 */
public final class AppModule_ProvideHealthSyncFactory {
  /**
   * No state lives here, so all three arguments must exist before this call; they reach the module
   * as given and in the same order.
   */
  public static HealthSync proxyProvideHealthSync(
      AppModule instance,
      NetworkManager networkManager,
      SecurityKeyCryptography secureCrypto,
      HealthRepo repo) {
    // A null from provideHealthSync becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideHealthSync(networkManager, secureCrypto, repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
