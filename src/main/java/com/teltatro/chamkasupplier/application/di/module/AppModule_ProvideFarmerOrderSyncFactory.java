/*
 * Makes a FarmerOrderSync by handing a network manager, crypto helper and farmer order repo to
 * provideFarmerOrderSync, and refuses a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo;
import com.teltatro.chamkasupplier.sync.priv.FarmerOrderSync;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideFarmerOrderSync directly, so each injection site gets a
 * new FarmerOrderSync.
 */
public final class AppModule_ProvideFarmerOrderSyncFactory {
  /**
   * Nothing is stored, so all three dependencies must be built before this call; the repo goes to
   * the module unchanged as its third argument.
   */
  public static FarmerOrderSync proxyProvideFarmerOrderSync(
      AppModule instance,
      NetworkManager networkManager,
      SecurityKeyCryptography secureCrypto,
      FarmerOrderRepo repo) {
    // A null from the module throws NullPointerException with this message, so a null
    // FarmerOrderSync is never handed out.
    return Preconditions.checkNotNull(
        instance.provideFarmerOrderSync(networkManager, secureCrypto, repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
