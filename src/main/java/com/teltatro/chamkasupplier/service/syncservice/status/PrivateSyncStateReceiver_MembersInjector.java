package com.teltatro.chamkasupplier.service.syncservice.status;

import com.teltatro.chamkasupplier.data.database.repo.EmotionRepo;
import com.teltatro.chamkasupplier.util.manager.AppManager;
import com.teltatro.chamkasupplier.util.security.SecurityKeyCryptography;

/**
 * The component calls these setters when a PrivateSyncStateReceiver injects itself; the fields must
 * stay non-private for the direct assignment.
 */
public final class PrivateSyncStateReceiver_MembersInjector {
  public static void injectEmotionRepo(PrivateSyncStateReceiver instance, EmotionRepo emotionRepo) {
    instance.emotionRepo = emotionRepo;
  }

  public static void injectAppManager(PrivateSyncStateReceiver instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectSecureCrypto(
      PrivateSyncStateReceiver instance, SecurityKeyCryptography secureCrypto) {
    instance.secureCrypto = secureCrypto;
  }
}
