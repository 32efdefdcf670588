/*
 * Builds a BannerSync by passing the network manager, crypto helper and banner repo to the
 * module's provideBannerSync, and turns a null result into an error.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.BannerRepo;
import com.teltatro.chamkasupplier.sync.priv.BannerSync;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideBannerSync directly, so each injection site gets a new
 * BannerSync.
 */
public final class AppModule_ProvideBannerSyncFactory {
  /**
   * The class has no fields or providers, so the caller must build all three dependencies first;
   * they reach the module unchanged and in this order.
   */
  public static BannerSync proxyProvideBannerSync(
      AppModule instance,
      NetworkManager networkManager,
      SecurityKeyCryptography secureCrypto,
      BannerRepo bannerRepo) {
    // A null from the module throws NullPointerException with the message below, so no caller ever
    // receives null.
    return Preconditions.checkNotNull(
        instance.provideBannerSync(networkManager, secureCrypto, bannerRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
