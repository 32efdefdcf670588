// Stand-in for Play services (common): the result of a GoogleApiClient call; here the calls finish at once.
package com.google.android.gms.common.api;

public class PendingResult<R> {

  public interface ResultCallback<R> {
    void onResult(R result);
  }

  private final R result;

  public PendingResult(R result) {
    this.result = result;
  }

  public void setResultCallback(ResultCallback<R> callback) {
    callback.onResult(result);
  }
}
