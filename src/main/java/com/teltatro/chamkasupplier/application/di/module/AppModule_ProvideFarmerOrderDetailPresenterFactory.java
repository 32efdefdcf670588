package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.ui.farmer_order_detail.FarmerOrderDetailPresenter;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideFarmerOrderDetailPresenter directly, so each injection
 * site gets a new FarmerOrderDetailPresenter.
 */
public final class AppModule_ProvideFarmerOrderDetailPresenterFactory {
  public static FarmerOrderDetailPresenter proxyProvideFarmerOrderDetailPresenter(
      AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFarmerOrderDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
