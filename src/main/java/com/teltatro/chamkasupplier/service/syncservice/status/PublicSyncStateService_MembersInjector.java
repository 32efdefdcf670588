package com.teltatro.chamkasupplier.service.syncservice.status;

/**
 * Hands the service the receiver it schedules; the component gives it the single instance of
 * ReceiverModule.
 */
public final class PublicSyncStateService_MembersInjector {
  public static void injectAlarmSyncReceiver(
      PublicSyncStateService instance, PublicSyncStateReceiver alarmSyncReceiver) {
    instance.alarmSyncReceiver = alarmSyncReceiver;
  }
}
