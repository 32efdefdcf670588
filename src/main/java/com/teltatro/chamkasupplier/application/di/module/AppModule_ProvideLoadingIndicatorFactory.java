package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.util.dialog.LoadingIndicator;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideLoadingIndicator directly, so each injection site gets
 * a new LoadingIndicator.
 */
public final class AppModule_ProvideLoadingIndicatorFactory {
  public static LoadingIndicator proxyProvideLoadingIndicator(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoadingIndicator(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
