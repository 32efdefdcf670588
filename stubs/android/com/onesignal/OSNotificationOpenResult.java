// Stand-in for OneSignal 3.x: what the opened handler gets when the user taps a push.
package com.onesignal;

public class OSNotificationOpenResult {
  public OSNotification notification;
}
