// Stand-in for Play services (common): a client for LocationServices.API, which here is Android's LocationManager.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.common.ConnectionResult;
import java.util.ArrayList;
import java.util.List;

/**
 * There is no Play services app to bind to: the APIs are served in this process, so connect() only
 * reports, on the main thread as the real client does, that the client is connected.
 */
public class GoogleApiClient {

  public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
  }

  public interface OnConnectionFailedListener {
    void onConnectionFailed(ConnectionResult result);
  }

  public static class Builder {
    private final Context context;
    private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
      callbacks.add(callback);
      return this;
    }

    /** Connecting never fails here, so the listener is never called. */
    public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
      return this;
    }

    /** Every API is served in this process; nothing needs adding. */
    public Builder addApi(Api api) {
      return this;
    }

    public GoogleApiClient build() {
      return new GoogleApiClient(this);
    }
  }

  private final Builder settings;
  private boolean connected;

  private GoogleApiClient(Builder settings) {
    this.settings = settings;
  }

  public Context getContext() {
    return settings.context;
  }

  public boolean isConnected() {
    return connected;
  }

  public void connect() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (connected) return;
      connected = true;
      for (ConnectionCallbacks callback : settings.callbacks) callback.onConnected(null);
    });
  }

  public void disconnect() {
    connected = false;
  }
}
