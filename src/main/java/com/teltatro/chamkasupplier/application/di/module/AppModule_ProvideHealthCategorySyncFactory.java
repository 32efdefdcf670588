/*
 * Creates a HealthCategorySync by forwarding a network manager, crypto helper and health category
 * repo to provideHealthCategorySync, and rejects a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo;
import com.teltatro.chamkasupplier.sync.priv.HealthCategorySync;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideHealthCategorySync directly, so each injection site
 * gets a new HealthCategorySync.
 */
public final class AppModule_ProvideHealthCategorySyncFactory {
  /**
   * The class keeps no fields, so the caller builds all three dependencies first; the repo, named
   * repo here, is passed through unchanged as the third argument.
   */
  public static HealthCategorySync proxyProvideHealthCategorySync(
      AppModule instance,
      NetworkManager networkManager,
      SecurityKeyCryptography secureCrypto,
      HealthCategoryRepo repo) {
    // If provideHealthCategorySync returns null, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideHealthCategorySync(networkManager, secureCrypto, repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
