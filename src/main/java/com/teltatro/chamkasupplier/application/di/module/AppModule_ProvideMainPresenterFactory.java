package com.teltatro.chamkasupplier.application.di.module;

import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;
import com.teltatro.chamkasupplier.sync.priv.NewsSync;
import com.teltatro.chamkasupplier.ui.home.MainPresenter;

import dagger.internal.Preconditions;

/**
 * Unscoped: the component calls proxyProvideMainPresenter directly, so each injection site gets a
 * new MainPresenter.
 */
public final class AppModule_ProvideMainPresenterFactory {
  public static MainPresenter proxyProvideMainPresenter(
      AppModule instance, NewsRepo newsRepo, NewsSync newsSync) {
    return Preconditions.checkNotNull(
        instance.provideMainPresenter(newsRepo, newsSync),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
