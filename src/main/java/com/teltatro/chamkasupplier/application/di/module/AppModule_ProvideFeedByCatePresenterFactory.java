/*
 * Builds a FeedByCategoryPresenter by passing two repos and two syncs to
 * provideFeedByCatePresenter, and turns a null result into an error.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.HealthRepo;
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;
import com.teltatro.chamkasupplier.sync.priv.HealthSync;
import com.teltatro.chamkasupplier.sync.priv.NewsSync;
import com.teltatro.chamkasupplier.ui.newsfeed.FeedByCategoryPresenter;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideFeedByCatePresenter directly, so each injection site
 * gets a new FeedByCategoryPresenter.
 */
public final class AppModule_ProvideFeedByCatePresenterFactory {
  /**
   * No providers are held, so the NewsSync and HealthSync must already be constructed when this
   * runs; arguments reach the module in order news repo, news sync, health repo, health sync.
   */
  public static FeedByCategoryPresenter proxyProvideFeedByCatePresenter(
      AppModule instance,
      NewsRepo newsRepo,
      NewsSync newsSync,
      HealthRepo healthRepo,
      HealthSync healthSync) {
    // A null presenter from the module throws NullPointerException with the message below instead
    // of being returned.
    return Preconditions.checkNotNull(
        instance.provideFeedByCatePresenter(newsRepo, newsSync, healthRepo, healthSync),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
