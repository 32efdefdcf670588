package com.teltatro.chamkasupplier.ui.home;

import com.teltatro.chamkasupplier.data.database.repo.BannerRepo;
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo;
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo;
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;
import com.teltatro.chamkasupplier.sync.WeatherSync;
import com.teltatro.chamkasupplier.sync.priv.BannerSync;
import com.teltatro.chamkasupplier.sync.priv.NewsSync;
import com.teltatro.chamkasupplier.sync.priv.PrivateSync;

/**
 * The component sets the BaseActivity fields through BaseActivity_MembersInjector, then calls these
 * setters for the activity's own fields, which must stay non-private for the direct assignment.
 */
public final class MainActivity_MembersInjector {
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrivateSync(MainActivity instance, PrivateSync privateSync) {
    instance.privateSync = privateSync;
  }

  public static void injectBannerSync(MainActivity instance, BannerSync bannerSync) {
    instance.bannerSync = bannerSync;
  }

  public static void injectNewsSync(MainActivity instance, NewsSync newsSync) {
    instance.newsSync = newsSync;
  }

  public static void injectNewsRepo(MainActivity instance, NewsRepo newsRepo) {
    instance.newsRepo = newsRepo;
  }

  public static void injectBannerRepo(MainActivity instance, BannerRepo bannerRepo) {
    instance.bannerRepo = bannerRepo;
  }

  public static void injectFarmerOrderRepo(MainActivity instance, FarmerOrderRepo farmerOrderRepo) {
    instance.farmerOrderRepo = farmerOrderRepo;
  }

  public static void injectEmotionRepo(MainActivity instance, EmotionRepo emotionRepo) {
    instance.emotionRepo = emotionRepo;
  }

  public static void injectWeatherSync(MainActivity instance, WeatherSync weatherSync) {
    instance.weatherSync = weatherSync;
  }
}
