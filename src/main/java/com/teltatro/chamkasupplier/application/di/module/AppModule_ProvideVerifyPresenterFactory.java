package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.ui.verifycode.VerifyPresenter;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideVerifyPresenter directly, so each injection site gets a
 * new VerifyPresenter.
 */
public final class AppModule_ProvideVerifyPresenterFactory {
  public static VerifyPresenter proxyProvideVerifyPresenter(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVerifyPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
