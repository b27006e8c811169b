/*
 * Abstract contract for event handling: clear and flush, process an EventGroup or a JSON object
 * with a flag, and post JSON asynchronously, returning a Future.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.events.EventGroup;

import java.util.concurrent.Future;

import org.json.JSONObject;

public abstract class EventHandler {
    public abstract void clear();

    public abstract void flush();

    public abstract void handleEventGroup(Context context, EventGroup eventGroup);

    public abstract void handleJson(JSONObject json, boolean flag);

    public abstract Future<?> postAsync(Context context, JSONObject json, int code);
}
