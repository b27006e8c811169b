/*
 * Fans every callback of one request type out to a set of listeners, so several handlers can sit
 * behind a single RequestListener. The constructor checks that each member reports the same
 * request type. Each callback then forwards its arguments unchanged to every member, in the set's
 * iteration order.
 */
package o;

import android.content.Context;
import android.net.Uri;

import com.amazon.identity.auth.device.interactive.InteractiveRequestRecord;

import java.util.Collections;
import java.util.Set;

/**
 * Aggregates listeners for a specific request type into one listener.
 */
public final class AggregateInteractiveListener<T extends RequestListener<S, U, V>, S, U, V> implements RequestListener<S, U, V> {

  private String requestType;
  private Set<T> listeners;

  public AggregateInteractiveListener(String requestType, Set<T> listeners) {
    this.requestType = requestType;
    // A null set is replaced by an immutable empty set, which makes every callback a no-op.
    if (listeners == null) {
      listeners = Collections.emptySet();
    }
    this.listeners = listeners;
    for (RequestListener<S, U, V> listener : listeners) {
      // A null requestType fails here with NullPointerException only when the set has at least one
      // listener.
      if (!requestType.equals(listener.getRequestType())) {
        throw new IllegalStateException("AggregateInteractiveListener created for request type \"" +
            requestType + "\" but received listener with request type \"" + listener.getRequestType() +
            "\"");
      }
    }
  }

  @Override
  public String getRequestType() {
    return requestType;
  }

  @Override
  public void onSuccess(S result) {
    for (RequestListener<S, U, V> listener : listeners) {
      listener.onSuccess(result);
    }
  }

  @Override
  public void onRequestCompletion(Context context, InteractiveRequestRecord request, Uri requestUri) {
    for (RequestListener<S, U, V> listener : listeners) {
      listener.onRequestCompletion(context, request, requestUri);
    }
  }

  @Override
  public void onError(U e) {
    for (RequestListener<S, U, V> listener : listeners) {
      listener.onError(e);
    }
  }

  @Override
  public void onCancel(V errorBundle) {
    for (RequestListener<S, U, V> listener : listeners) {
      listener.onCancel(errorBundle);
    }
  }

}
