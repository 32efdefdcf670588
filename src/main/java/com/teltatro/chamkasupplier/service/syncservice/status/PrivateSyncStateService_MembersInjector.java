package com.teltatro.chamkasupplier.service.syncservice.status;

/**
 * Hands the service the receiver it schedules; the component gives it the single instance of
 * ReceiverModule.
 */
public final class PrivateSyncStateService_MembersInjector {
  public static void injectAlarmSyncReceiver(
      PrivateSyncStateService instance, PrivateSyncStateReceiver alarmSyncReceiver) {
    instance.alarmSyncReceiver = alarmSyncReceiver;
  }
}
