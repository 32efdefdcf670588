package com.teltatro.chamkasupplier.service.syncservice.status;

/**
 * Hands the service the receiver it schedules; the component gives it the single instance of
 * ReceiverModule.
 */
public final class AlarmServiceStatusService_MembersInjector {
  public static void injectAlarmStatusReceiver(
      AlarmServiceStatusService instance, AlarmServiceStatusReceiver alarmStatusReceiver) {
    instance.alarmStatusReceiver = alarmStatusReceiver;
  }
}
