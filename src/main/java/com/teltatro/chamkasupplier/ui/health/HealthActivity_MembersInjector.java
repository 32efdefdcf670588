package com.teltatro.chamkasupplier.ui.health;

import com.teltatro.chamkasupplier.data.database.repo.HealthCategoryRepo;
import com.teltatro.chamkasupplier.data.database.repo.HealthRepo;

/**
 * The component sets the BaseActivity fields through BaseActivity_MembersInjector, then calls these
 * setters for the activity's own fields, which must stay non-private for the direct assignment. Its
 * categoryRepo is a HealthCategoryRepo.
 */
public final class HealthActivity_MembersInjector {
  public static void injectCategoryRepo(HealthActivity instance, HealthCategoryRepo categoryRepo) {
    instance.categoryRepo = categoryRepo;
  }

  public static void injectHealthRepo(HealthActivity instance, HealthRepo healthRepo) {
    instance.healthRepo = healthRepo;
  }

  public static void injectPresenter(HealthActivity instance, HealthPresenter presenter) {
    instance.presenter = presenter;
  }
}
