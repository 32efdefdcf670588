/*
 * Assembles a PrivateSync from a network manager, app manager, crypto helper and eight child syncs
 * by passing them all to the module's providePrivateSync, and turns a null result into an error.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.sync.priv.BannerSync;
import com.teltatro.chamkasupplier.sync.priv.CategorySync;
import com.teltatro.chamkasupplier.sync.priv.CommoditySync;
import com.teltatro.chamkasupplier.sync.priv.FarmerOrderSync;
import com.teltatro.chamkasupplier.sync.priv.HealthCategorySync;
import com.teltatro.chamkasupplier.sync.priv.HealthSync;
import com.teltatro.chamkasupplier.sync.priv.NewsSync;
import com.teltatro.chamkasupplier.sync.priv.PrivateSync;
import com.teltatro.chamkasupplier.sync.priv.ProductSync;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvidePrivateSync directly with eight new child syncs, in the
 * order of the PrivateSync constructor.
 */
public final class AppModule_ProvidePrivateSyncFactory {
  /**
   * The class holds no providers, so every child sync and manager must be built before this runs,
   * which means the children exist before their parent does; arguments are forwarded positionally,
   * so any change to providePrivateSync's parameter list needs the same change here and where this
   * is called.
   */
  public static PrivateSync proxyProvidePrivateSync(
      AppModule instance,
      NetworkManager networkManager,
      AppManager appManager,
      SecurityKeyCryptography secureCrypto,
      NewsSync newsSync,
      BannerSync bannerSync,
      FarmerOrderSync farmerOrderSync,
      ProductSync productSync,
      CommoditySync commoditySync,
      HealthCategorySync healthCategorySync,
      HealthSync healthSync,
      CategorySync categorySync) {
    // A null PrivateSync from the module throws NullPointerException with the message below, so
    // the caller never stores null.
    return Preconditions.checkNotNull(
        instance.providePrivateSync(
            networkManager,
            appManager,
            secureCrypto,
            newsSync,
            bannerSync,
            farmerOrderSync,
            productSync,
            commoditySync,
            healthCategorySync,
            healthSync,
            categorySync),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
