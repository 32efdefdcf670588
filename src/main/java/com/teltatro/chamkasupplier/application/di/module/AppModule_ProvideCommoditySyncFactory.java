/*
 * Produces a CommoditySync by forwarding a network manager, crypto helper and commodity repo to
 * provideCommoditySync, and fails on a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo;
import com.teltatro.chamkasupplier.sync.priv.CommoditySync;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideCommoditySync directly, so each injection site gets a
 * new CommoditySync.
 */
public final class AppModule_ProvideCommoditySyncFactory {
  /**
   * There are no provider fields, so the caller constructs the three dependencies beforehand and
   * they pass straight through in declared order.
   */
  public static CommoditySync proxyProvideCommoditySync(
      AppModule instance,
      NetworkManager networkManager,
      SecurityKeyCryptography secureCrypto,
      CommodityRepo commodityRepo) {
    // A null from provideCommoditySync becomes a NullPointerException with the message below
    // rather than a null return.
    return Preconditions.checkNotNull(
        instance.provideCommoditySync(networkManager, secureCrypto, commodityRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
