/*
 * Fills the dependencies of a NewsFeedDetailActivity from eleven Provider objects captured at
 * construction. injectMembers calls get once on each provider per call. The first seven results go
 * through BaseActivity_MembersInjector into fields the activity inherits. The remaining four go
 * straight into the activity's own fields: the presenter and the news, health and emotion
 * repositories. The four static inject methods each set one of those own fields from a value the
 * caller supplies, without touching the providers.
 */
package com.teltatro.chamkasupplier.ui.newsfeeddetail;

import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo;
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo;
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;
import com.teltatro.chamkasupplier.data.database.repo.UserRepo;
import com.teltatro.chamkasupplier.ui.base.BaseActivity_MembersInjector;
import com.teltatro.chamkasupplier.util.dialog.LoadingIndicator;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.manager.permission.PermissionManager;
import com.teltatro.chamkasupplier.util.rxbus.RxBus;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds its providers in final fields set once, so one injector can fill any number of activities,
 * and each instance gets whatever the providers return during its own injectMembers call.
 */
public final class NewsFeedDetailActivity_MembersInjector implements MembersInjector<NewsFeedDetailActivity> {
  private final Provider<LoadingIndicator> loadingIndicatorProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptoProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<NewsFeedDetailPresenter> presenterProvider;

  private final Provider<NewsRepo> newsRepoProvider;

  private final Provider<HealthRepo> healthRepoProvider;

  private final Provider<EmotionRepo> emotionRepoProvider;

  /**
   * The eleven provider parameters all have distinct types, so a reordered argument fails to
   * compile. Nulls are not checked here. A null provider surfaces as a NullPointerException only
   * when injectMembers calls get on it.
   */
  public NewsFeedDetailActivity_MembersInjector(
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider,
      Provider<NewsFeedDetailPresenter> presenterProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<HealthRepo> healthRepoProvider,
      Provider<EmotionRepo> emotionRepoProvider) {
    this.loadingIndicatorProvider = loadingIndicatorProvider;
    this.appManagerProvider = appManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.secureCryptoProvider = secureCryptoProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.userRepoProvider = userRepoProvider;
    this.rxBusProvider = rxBusProvider;
    this.presenterProvider = presenterProvider;
    this.newsRepoProvider = newsRepoProvider;
    this.healthRepoProvider = healthRepoProvider;
    this.emotionRepoProvider = emotionRepoProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<NewsFeedDetailActivity> create(
      Provider<LoadingIndicator> loadingIndicatorProvider,
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptoProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RxBus> rxBusProvider,
      Provider<NewsFeedDetailPresenter> presenterProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<HealthRepo> healthRepoProvider,
      Provider<EmotionRepo> emotionRepoProvider) {
    return new NewsFeedDetailActivity_MembersInjector(
        loadingIndicatorProvider,
        appManagerProvider,
        networkManagerProvider,
        secureCryptoProvider,
        permissionManagerProvider,
        userRepoProvider,
        rxBusProvider,
        presenterProvider,
        newsRepoProvider,
        healthRepoProvider,
        emotionRepoProvider);
  }

  /**
   * Injection runs in a fixed order: seven base-class fields, then presenter, newsRepo, healthRepo
   * and emotionRepo. If a get call throws partway, the fields already assigned keep their new
   * values and the later ones stay unchanged, so the activity can be left partly filled. Calling
   * this again on the same activity replaces all eleven fields.
   */
  @Override
  public void injectMembers(NewsFeedDetailActivity instance) {
    BaseActivity_MembersInjector.injectLoadingIndicator(instance, loadingIndicatorProvider.get());
    BaseActivity_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseActivity_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseActivity_MembersInjector.injectSecureCrypto(instance, secureCryptoProvider.get());
    BaseActivity_MembersInjector.injectPermissionManager(instance, permissionManagerProvider.get());
    BaseActivity_MembersInjector.injectUserRepo(instance, userRepoProvider.get());
    BaseActivity_MembersInjector.injectRxBus(instance, rxBusProvider.get());
    // These four assignments need the activity's fields to be non-private and accessible from this
    // package.
    instance.presenter = presenterProvider.get();
    instance.newsRepo = newsRepoProvider.get();
    instance.healthRepo = healthRepoProvider.get();
    instance.emotionRepo = emotionRepoProvider.get();
  }

  /**
   * Replaces only the presenter; the other ten fields keep their current values.
   */
  public static void injectPresenter(
      NewsFeedDetailActivity instance, NewsFeedDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Each of these setters writes exactly one field and calls no provider, so it only takes effect
   * on a value the caller already holds.
   */
  public static void injectNewsRepo(NewsFeedDetailActivity instance, NewsRepo newsRepo) {
    instance.newsRepo = newsRepo;
  }

  public static void injectHealthRepo(
      NewsFeedDetailActivity instance, HealthRepo healthRepo) {
    instance.healthRepo = healthRepo;
  }

  public static void injectEmotionRepo(
      NewsFeedDetailActivity instance, EmotionRepo emotionRepo) {
    instance.emotionRepo = emotionRepo;
  }
}
