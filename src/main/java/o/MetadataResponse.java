/*
 * One handler in a chain that reads optional fields from a JSON response: it stores a new device
 * ID and passes two long values on to the counters, and then always hands the same response to the
 * next handler. Each field sits in its own try block, so a malformed field does not stop the other
 * fields or the hand-off.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;

public class MetadataResponse extends SparseArrayKt {
    private final SparseArrayCompat next;
    private final CleverTapInstanceConfig config;
    private final colPut logger;
    private final entrySet deviceIdStore;
    private final putCount counters;

    public MetadataResponse(SparseArrayCompat next,
                    CleverTapInstanceConfig config,
                    entrySet deviceIdStore,
                    putCount counters) {
        this.next = next;
        this.config = config;
        this.logger = config.ah$b();
        this.deviceIdStore = deviceIdStore;
        this.counters = counters;
    }

    @Override
    public void values(JSONObject src, String key, Context ctx) {

        try {
            if (src.has("g")) {
                String newGuid = src.getString("g");
                deviceIdStore.Instrument(newGuid);
                logger.InstrumentAction(config.values(), "Got a new device ID: " + newGuid);
            }
        } catch (Throwable t) {
            config.values();
            colPut.getSignupData();
        }

        try {
            if (src.has("_i")) {
                // getLong throws when the value is not a number; the empty catch skips only this
                // field.
                long unixTime = src.getLong("_i");
                this.counters.$values(ctx, unixTime);
            }
        } catch (Throwable ignored) {
        }

        try {
            if (src.has("_j")) {
                long deviceTest = src.getLong("_j");
                this.counters.values(ctx, deviceTest);
            }
        } catch (Throwable ignored) {
        }

        // This line is reached even when every field above failed, because each failure is caught.
        this.next.values(src, key, ctx);
    }
}
