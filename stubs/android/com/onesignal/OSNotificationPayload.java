// Stand-in for OneSignal 3.x: the content of a push; the app reads only its additional data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
  public JSONObject additionalData;
}
