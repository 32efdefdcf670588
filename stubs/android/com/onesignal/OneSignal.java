// Stand-in for OneSignal 3.x: the calls the app makes, and receiveNotification/openNotification to deliver a push.
package com.onesignal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * No push service is reached. The device's player id is a random UUID made on the first init and
 * kept in the app's preferences. A push is delivered by calling receiveNotification with its
 * additional data (the received handler runs) and then openNotification with what it returned (the
 * opened handler runs), as the service would when a push arrives and when the user taps it.
 */
public class OneSignal {

  public enum OSInFocusDisplayOption {
    None,
    InAppAlert,
    Notification
  }

  public interface NotificationReceivedHandler {
    void notificationReceived(OSNotification notification);
  }

  public interface NotificationOpenedHandler {
    void notificationOpened(OSNotificationOpenResult result);
  }

  public interface IdsAvailableHandler {
    void idsAvailable(String userId, String registrationId);
  }

  public static class Builder {
    private final Context context;
    private NotificationReceivedHandler receivedHandler;
    private NotificationOpenedHandler openedHandler;
    // Nothing is drawn by this stand-in, so the option is only kept.
    private OSInFocusDisplayOption displayOption = OSInFocusDisplayOption.InAppAlert;
    private boolean unsubscribeWhenDisabled;

    private Builder(Context context) {
      this.context = context.getApplicationContext();
    }

    public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
      receivedHandler = handler;
      return this;
    }

    public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
      openedHandler = handler;
      return this;
    }

    public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
      displayOption = option;
      return this;
    }

    public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
      unsubscribeWhenDisabled = set;
      return this;
    }

    public void init() {
      OneSignal.init(this);
    }
  }

  private static Builder settings;
  private static String playerId;
  private static final List<IdsAvailableHandler> waitingForIds = new ArrayList<>();

  public static Builder startInit(Context context) {
    return new Builder(context);
  }

  private static void init(Builder builder) {
    List<IdsAvailableHandler> waiting;
    synchronized (OneSignal.class) {
      settings = builder;
      SharedPreferences prefs = builder.context.getSharedPreferences("onesignal", Context.MODE_PRIVATE);
      playerId = prefs.getString("player_id", null);
      if (playerId == null) {
        playerId = UUID.randomUUID().toString();
        prefs.edit().putString("player_id", playerId).apply();
      }
      waiting = new ArrayList<>(waitingForIds);
      waitingForIds.clear();
    }
    for (IdsAvailableHandler handler : waiting) {
      handler.idsAvailable(playerId, null);
    }
  }

  /**
   * Answers at once when init has run, else when it runs. There is no push token, so registrationId
   * is always null.
   */
  public static void idsAvailable(IdsAvailableHandler handler) {
    String id;
    synchronized (OneSignal.class) {
      id = playerId;
      if (id == null) {
        waitingForIds.add(handler);
        return;
      }
    }
    handler.idsAvailable(id, null);
  }

  /**
   * A push with this additional data arrives. Returns null, and no handler runs, when init has not
   * run or the device is unsubscribed because its notifications are disabled.
   */
  public static OSNotification receiveNotification(JSONObject additionalData) {
    Builder current = settings;
    if (current == null || !subscribed(current)) {
      return null;
    }
    OSNotificationPayload payload = new OSNotificationPayload();
    payload.additionalData = additionalData;
    OSNotification notification = new OSNotification();
    notification.payload = payload;
    if (current.receivedHandler != null) {
      current.receivedHandler.notificationReceived(notification);
    }
    return notification;
  }

  /**
   * The user taps a notification that receiveNotification returned.
   */
  public static void openNotification(OSNotification notification) {
    Builder current = settings;
    if (current == null || notification == null || current.openedHandler == null) {
      return;
    }
    OSNotificationOpenResult result = new OSNotificationOpenResult();
    result.notification = notification;
    current.openedHandler.notificationOpened(result);
  }

  private static boolean subscribed(Builder current) {
    if (!current.unsubscribeWhenDisabled) {
      return true;
    }
    NotificationManager manager =
        (NotificationManager) current.context.getSystemService(Context.NOTIFICATION_SERVICE);
    return manager == null || manager.areNotificationsEnabled();
  }
}
