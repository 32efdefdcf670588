/*
 * Fills the dependencies of a FeedByCategoryFragment from eight Provider objects captured when the
 * injector is built. The constructor or the static create factory stores the providers, and
 * injectMembers then calls get on each one once per call. The first three results go through
 * BaseFragment_MembersInjector into fields the fragment inherits, and the other five are assigned
 * straight to the fragment's own fields. The static inject methods set one of those five fields
 * from a value the caller already holds, without any provider.
 */
package com.teltatro.chamkasupplier.ui.newsfeed;

import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo;
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo;
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;
import com.teltatro.chamkasupplier.ui.base.BaseFragment_MembersInjector;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.manager.network.NetworkManager;
import com.teltatro.chamkasupplier.util.rxbus.RxBus;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes into a fragment that already exists rather than constructing one, so the same injector
 * can be applied to any number of instances.
 */
public final class FeedByCategoryFragment_MembersInjector implements MembersInjector<FeedByCategoryFragment> {
  private final Provider<AppManager> appManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<SecurityKeyCryptography> secureCryptographyProvider;

  private final Provider<FeedByCategoryPresenter> presenterProvider;

  private final Provider<RxBus> rxBusProvider;

  private final Provider<HealthRepo> healthRepoProvider;

  private final Provider<NewsRepo> newsRepoProvider;

  private final Provider<EmotionRepo> emotionRepoProvider;

  /**
   * Each provider parameter has a distinct type, so passing two of them in swapped order fails to
   * compile. None is checked for null here, and a null provider only fails with a
   * NullPointerException later, when injectMembers calls get on it.
   */
  public FeedByCategoryFragment_MembersInjector(
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptographyProvider,
      Provider<FeedByCategoryPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HealthRepo> healthRepoProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<EmotionRepo> emotionRepoProvider) {
    this.appManagerProvider = appManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.secureCryptographyProvider = secureCryptographyProvider;
    this.presenterProvider = presenterProvider;
    this.rxBusProvider = rxBusProvider;
    this.healthRepoProvider = healthRepoProvider;
    this.newsRepoProvider = newsRepoProvider;
    this.emotionRepoProvider = emotionRepoProvider;
  }

  /**
   * Gives the same result as the constructor, but returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<FeedByCategoryFragment> create(
      Provider<AppManager> appManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<SecurityKeyCryptography> secureCryptographyProvider,
      Provider<FeedByCategoryPresenter> presenterProvider,
      Provider<RxBus> rxBusProvider,
      Provider<HealthRepo> healthRepoProvider,
      Provider<NewsRepo> newsRepoProvider,
      Provider<EmotionRepo> emotionRepoProvider) {
    return new FeedByCategoryFragment_MembersInjector(
        appManagerProvider,
        networkManagerProvider,
        secureCryptographyProvider,
        presenterProvider,
        rxBusProvider,
        healthRepoProvider,
        newsRepoProvider,
        emotionRepoProvider);
  }

  /**
   * Fields are written in a fixed order, base-class fields first. If a get call throws, the fields
   * assigned before it keep their new values and the rest keep whatever they held. A second call
   * overwrites all eight fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(FeedByCategoryFragment instance) {
    BaseFragment_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    BaseFragment_MembersInjector.injectNetworkManager(instance, networkManagerProvider.get());
    BaseFragment_MembersInjector.injectSecureCryptography(instance, secureCryptographyProvider.get());
    // These direct assignments require the fragment's fields to be non-private and visible from
    // this package.
    instance.presenter = presenterProvider.get();
    instance.rxBus = rxBusProvider.get();
    instance.healthRepo = healthRepoProvider.get();
    instance.newsRepo = newsRepoProvider.get();
    instance.emotionRepo = emotionRepoProvider.get();
  }

  /**
   * Sets only the presenter field; it calls no provider and leaves the other fields as they are.
   */
  public static void injectPresenter(
      FeedByCategoryFragment instance, FeedByCategoryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRxBus(FeedByCategoryFragment instance, RxBus rxBus) {
    instance.rxBus = rxBus;
  }

  public static void injectHealthRepo(
      FeedByCategoryFragment instance, HealthRepo healthRepo) {
    instance.healthRepo = healthRepo;
  }

  public static void injectNewsRepo(FeedByCategoryFragment instance, NewsRepo newsRepo) {
    instance.newsRepo = newsRepo;
  }

  public static void injectEmotionRepo(
      FeedByCategoryFragment instance, EmotionRepo emotionRepo) {
    instance.emotionRepo = emotionRepo;
  }
}
