package com.teltatro.chamkasupplier.ui.famer_order;

import com.teltatro.chamkasupplier.data.database.repo.FarmerOrderRepo;
import com.teltatro.chamkasupplier.sync.priv.FarmerOrderSync;

/**
 * The component sets the BaseActivity fields through BaseActivity_MembersInjector, then calls these
 * setters for the activity's own fields, which must stay non-private for the direct assignment.
 */
public final class FarmerOrderActivity_MembersInjector {
  public static void injectFarmerOrderRepo(
      FarmerOrderActivity instance, FarmerOrderRepo farmerOrderRepo) {
    instance.farmerOrderRepo = farmerOrderRepo;
  }

  public static void injectFarmerOrderSync(
      FarmerOrderActivity instance, FarmerOrderSync farmerOrderSync) {
    instance.farmerOrderSync = farmerOrderSync;
  }
}
