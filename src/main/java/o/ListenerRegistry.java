/*
 * Pairs a producer's response with a React Native Promise under a string key. After a key is
 * registered, resolve and fetch may arrive in either order. Whichever arrives second completes the
 * promise with a JSON string from one shared Gson and removes the key.
 */
package o;

import com.facebook.react.bridge.Promise;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ListenerRegistry
{
  public static final ListenerRegistry INSTANCE = new ListenerRegistry();

  private static ConcurrentHashMap<String, PendingResponse> listeners = new ConcurrentHashMap();
  private static final Gson gson;

  static {
    // Dates in responses serialize with milliseconds and a numeric zone offset.
    Gson created = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
    Checks.checkNotNullExpressionValue(created, "GsonBuilder().setDateFor\u2026'HH:mm:ss.SSSZ\").create()");
    gson = created;
  }

  private ListenerRegistry() { }

  private static <T> void notifyListener(String key, T response)
  {
    PendingResponse cachedEntry = listeners.get(key);
    if (cachedEntry != null)
    {
      String json = gson.toJson(response);
      Checks.checkNotNullExpressionValue(json, "gson.toJson(response)");
      cachedEntry.setResponse(json);
    }
  }

  public static boolean isEmpty() {
    return listeners.isEmpty();
  }

  public static void register(String key) {
    Checks.checkNotNullParameter((Object) key, "key");
    ((Map) ListenerRegistry.listeners).put(key, new PendingResponse( null, null, 3));
  }

  private static void unregister(String key) {
    listeners.remove(key);
  }

  public static void clear() {
    listeners = new ConcurrentHashMap<String, PendingResponse>();
  }

  /**
   * This class-level lock is shared with fetch, so a promise stored by fetch cannot slip past a
   * concurrent resolve. A waiting promise receives the JSON and the key is dropped; an entry
   * without a promise stores the JSON; an unknown key discards the response.
   */
  public static synchronized <T> void resolve(String key, T response)
  {
    Checks.checkNotNullParameter((Object) key, "key");
    PendingResponse cacheEntry = listeners.get(key);
    Promise promise = null;
    if((cacheEntry != null ? cacheEntry.getPromise() : null) != null)
    {
      cacheEntry = listeners.get(key);
      if(cacheEntry != null)
      {
        promise = cacheEntry.getPromise();
        if (promise != null) {
          promise.resolve(gson.toJson(response));
        }
      }
      unregister(key);
    }
    else if (listeners.get(key) != null) {
      notifyListener(key, response);
    }
  }

  /**
   * An entry whose response equals the empty string keeps the promise until resolve. Anything else
   * resolves at once, with the stored response or with an empty string when the key or response is
   * missing, and then the key is removed.
   */
  public static synchronized void fetch(String key, Promise callback) {
    Checks.checkNotNullParameter((Object) key, "key");
    Checks.checkNotNullParameter(callback, "callback");
    PendingResponse cacheEntry = listeners.get(key);
    String value = cacheEntry != null ? cacheEntry.getResponse() : null;
    String result = "";
    if(!Checks.areEqual((Object) value, (Object) ""))
    {
      cacheEntry = listeners.get(key);
      if (cacheEntry != null) {
        String storedValue = cacheEntry.getResponse();
        if (storedValue != null)
          result = storedValue;
      }
      callback.resolve(result);
      ListenerRegistry.unregister(key);
    }
    else
    {
      cacheEntry = listeners.get(key);
      if (cacheEntry != null)
        cacheEntry.setPromise(callback);
    }
  }
}
