/*
 * Nine static setters, each writing one repository into the matching field of a ProfileActivity by
 * plain assignment. They share no state and each touches a different field, so the component may
 * call them in any order, and calling one again simply replaces the repository stored before.
 */
package com.teltatro.chamkasupplier.ui;

import com.teltatro.chamkasupplier.data.database.repo.BannerRepo;
import com.teltatro.chamkasupplier.data.database.repo.CategoryRepo;
import com.teltatro.chamkasupplier.data.database.repo.CommodityRepo;
import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo;
import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo;
import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo;
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo;
import com.teltatro.chamkasupplier.data.database.repo.NewsRepo;
import com.teltatro.chamkasupplier.data.database.repo.ProductRepo;

/**
 * The component sets the BaseActivity fields through BaseActivity_MembersInjector, then calls these
 * setters for the activity's own fields, which must stay non-private for the direct assignment. The
 * nine repos are the tables ProfileActivity empties on sign-out.
 */
public final class ProfileActivity_MembersInjector {
  /**
   * Nothing here checks for null: a null argument is stored as is and leaves the field null.
   */
  public static void injectCommodityRepo(ProfileActivity instance, CommodityRepo commodityRepo) {
    instance.commodityRepo = commodityRepo;
  }

  public static void injectBannerRepo(ProfileActivity instance, BannerRepo bannerRepo) {
    instance.bannerRepo = bannerRepo;
  }

  public static void injectNewsRepo(ProfileActivity instance, NewsRepo newsRepo) {
    instance.newsRepo = newsRepo;
  }

  public static void injectCategoryRepo(ProfileActivity instance, CategoryRepo categoryRepo) {
    instance.categoryRepo = categoryRepo;
  }

  public static void injectProductRepo(ProfileActivity instance, ProductRepo productRepo) {
    instance.productRepo = productRepo;
  }

  public static void injectHealthRepo(ProfileActivity instance, HealthRepo healthRepo) {
    instance.healthRepo = healthRepo;
  }

  public static void injectHealthCategoryRepo(
      ProfileActivity instance, HealthCategoryRepo healthCategoryRepo) {
    instance.healthCategoryRepo = healthCategoryRepo;
  }

  /**
   * Same plain assignment as the other setters; the parameters wrap only because of line length.
   */
  public static void injectFarmerOrderRepo(
      ProfileActivity instance, FarmerOrderRepo farmerOrderRepo) {
    instance.farmerOrderRepo = farmerOrderRepo;
  }

  /**
   * EmotionRepo also reaches PrivateSyncStateReceiver through its own injector; each gets whatever
   * instance the component passes in.
   */
  public static void injectEmotionRepo(ProfileActivity instance, EmotionRepo emotionRepo) {
    instance.emotionRepo = emotionRepo;
  }
}
