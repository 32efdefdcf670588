/*
 * Creates a NewsFeedPresenter from a NewsSync and CommoditySync through provideNewsFeedPresenter,
 * and rejects a null result.
 */
package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.sync.priv.CommoditySync;
import com.teltatro.chamkasupplier.sync.priv.NewsSync;
import com.teltatro.chamkasupplier.ui.newsfeed.NewsFeedPresenter;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideNewsFeedPresenter directly, so each injection site gets
 * a new NewsFeedPresenter.
 */
public final class AppModule_ProvideNewsFeedPresenterFactory {
  /**
   * No providers are kept, so both syncs must be constructed before this call; they are forwarded
   * as given, news sync first.
   */
  public static NewsFeedPresenter proxyProvideNewsFeedPresenter(
      AppModule instance, NewsSync newsSync, CommoditySync commoditySync) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideNewsFeedPresenter(newsSync, commoditySync),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
