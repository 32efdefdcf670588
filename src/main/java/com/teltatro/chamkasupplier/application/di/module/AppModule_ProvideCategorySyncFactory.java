/*
 * Creates a CategorySync through the module's provideCategorySync from a network manager, crypto
 * helper and category repo, and rejects a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo;
import com.teltatro.chamkasupplier.sync.priv.CategorySync;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideCategorySync directly, so each injection site gets a
 * new CategorySync.
 */
public final class AppModule_ProvideCategorySyncFactory {
  /**
   * No state is kept here, so all three arguments must already exist when this runs; each is
   * forwarded as given, in the same order.
   */
  public static CategorySync proxyProvideCategorySync(
      AppModule instance,
      NetworkManager networkManager,
      SecurityKeyCryptography secureCrypto,
      CategoryRepo categoryRepo) {
    // If the module returns null, this throws NullPointerException carrying the message below
    // instead of returning it.
    return Preconditions.checkNotNull(
        instance.provideCategorySync(networkManager, secureCrypto, categoryRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
