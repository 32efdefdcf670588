/*
 * Makes a ProductSync by handing a network manager, crypto helper and product repo to
 * provideProductSync, and refuses a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.ProductRepo;
import com.teltatro.chamkasupplier.sync.priv.ProductSync;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideProductSync directly, so each injection site gets a new
 * ProductSync.
 */
public final class AppModule_ProvideProductSyncFactory {
  /**
   * No fields or providers exist here, so all three dependencies must already be built; they pass
   * straight through in the same order.
   */
  public static ProductSync proxyProvideProductSync(
      AppModule instance,
      NetworkManager networkManager,
      SecurityKeyCryptography secureCrypto,
      ProductRepo productRepo) {
    // If provideProductSync returns null, this throws NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideProductSync(networkManager, secureCrypto, productRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
