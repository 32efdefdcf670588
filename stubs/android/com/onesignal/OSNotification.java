// Stand-in for OneSignal 3.x: a received push, as handed to the app's handlers.
package com.onesignal;

public class OSNotification {
  public OSNotificationPayload payload;
}
