/*
 * Produces a HealthPresenter from a HealthCategorySync and HealthCategoryRepo through
 * provideHealthPresenter, and fails on a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo;
import com.teltatro.chamkasupplier.sync.priv.HealthCategorySync;
import com.teltatro.chamkasupplier.ui.health.HealthPresenter;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideHealthPresenter directly, so each injection site gets a
 * new HealthPresenter.
 */
public final class AppModule_ProvideHealthPresenterFactory {
  /**
   * No providers are held, so the sync must already be built when this runs; sync comes first,
   * then repo, matching the module method.
   */
  public static HealthPresenter proxyProvideHealthPresenter(
      AppModule instance,
      HealthCategorySync healthCategorySync,
      HealthCategoryRepo healthCategoryRepo) {
    // A null presenter throws NullPointerException with this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        instance.provideHealthPresenter(healthCategorySync, healthCategoryRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
