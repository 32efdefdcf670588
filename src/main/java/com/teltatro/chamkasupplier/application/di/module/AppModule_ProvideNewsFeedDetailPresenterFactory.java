/*
 * Builds a NewsFeedDetailPresenter from a NewsRepo and HealthRepo through
 * provideNewsFeedDetailPresenter, and turns a null result into an error.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.HealthRepo;
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;
import com.teltatro.chamkasupplier.ui.newsfeeddetail.NewsFeedDetailPresenter;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideNewsFeedDetailPresenter directly, so each injection
 * site gets a new NewsFeedDetailPresenter.
 */
public final class AppModule_ProvideNewsFeedDetailPresenterFactory {
  /**
   * The class has no fields, so both repos must be supplied already built; news repo goes first,
   * health repo second.
   */
  public static NewsFeedDetailPresenter proxyProvideNewsFeedDetailPresenter(
      AppModule instance, NewsRepo newsRepo, HealthRepo healthRepo) {
    // A null presenter from the module throws NullPointerException with the message below instead
    // of being returned.
    return Preconditions.checkNotNull(
        instance.provideNewsFeedDetailPresenter(newsRepo, healthRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
