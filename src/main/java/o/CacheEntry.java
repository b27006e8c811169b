package o;

import com.facebook.react.bridge.Promise;

/**
 * One key's slot in ListenerRegistry: the JSON that arrived for the key, or the promise waiting
 * for it. A new slot holds "" and no promise, so a fetch before the value parks its promise.
 */
public final class CacheEntry {
    private String value;
    private Promise callback;

    /**
     * Each bit set in defaults takes that argument's default instead: 1 the value "", 2 no promise.
     */
    public CacheEntry(String value, Promise callback, int defaults) {
        this.value = (defaults & 1) != 0 ? "" : value;
        this.callback = (defaults & 2) != 0 ? null : callback;
    }

    public String getValue() {
        return value;
    }

    public Promise getCallback() {
        return callback;
    }

    public void setCallback(Promise callback) {
        this.callback = callback;
    }

    public void notifyValue(String json) {
        this.value = json;
    }
}
