/*
 * Produces a NewsSync by forwarding a network manager, crypto helper and news repo to
 * provideNewsSync, and fails on a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;
import com.teltatro.chamkasupplier.sync.priv.NewsSync;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideNewsSync directly, so each injection site gets a new
 * NewsSync.
 */
public final class AppModule_ProvideNewsSyncFactory {
  /**
   * Nothing is stored here, so the caller builds all three dependencies first; each passes to the
   * module unchanged and in declared order.
   */
  public static NewsSync proxyProvideNewsSync(
      AppModule instance,
      NetworkManager networkManager,
      SecurityKeyCryptography secureCrypto,
      NewsRepo newsRepo) {
    // A null from provideNewsSync throws NullPointerException with the message below rather than
    // returning null.
    return Preconditions.checkNotNull(
        instance.provideNewsSync(networkManager, secureCrypto, newsRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
