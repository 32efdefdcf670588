// Stand-in for Play services tasks: the outcome of a call; here every call has finished when it returns.
package com.google.android.gms.tasks;

/** A finished task: it holds a result or the exception the call failed with; listeners run at once. */
public class Task<T> {

  public interface OnSuccessListener<T> {
    void onSuccess(T result);
  }

  public interface OnFailureListener {
    void onFailure(Exception e);
  }

  public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
  }

  private final T result;
  private final Exception exception;

  public Task(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public T getResult() {
    if (exception != null) throw new IllegalStateException(exception);
    return result;
  }

  public Exception getException() {
    return exception;
  }

  public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
    if (exception == null) listener.onSuccess(result);
    return this;
  }

  public Task<T> addOnFailureListener(OnFailureListener listener) {
    if (exception != null) listener.onFailure(exception);
    return this;
  }

  public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
    listener.onComplete(this);
    return this;
  }
}
