package com.teltatro.chamkasupplier.ui.farmer_order_detail;

import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo;

/**
 * The component sets the BaseActivity fields through BaseActivity_MembersInjector, then calls these
 * setters for the activity's own fields, which must stay non-private for the direct assignment.
 */
public final class FarmerOrderDetailActivity_MembersInjector {
  public static void injectPresenter(
      FarmerOrderDetailActivity instance, FarmerOrderDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFarmerOrderRepo(
      FarmerOrderDetailActivity instance, FarmerOrderRepo farmerOrderRepo) {
    instance.farmerOrderRepo = farmerOrderRepo;
  }
}
