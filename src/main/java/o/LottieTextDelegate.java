/*
 * Turns text from a Lottie animation into the text to show. getTextInternal returns a stored entry
 * for the input when caching is on; otherwise it asks valueOf, whose default path through values
 * returns the input unchanged, and stores that result. valueOf(key, value) sets an entry directly
 * and asks the view to redraw.
 */
package o;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Replaces text shown by a Lottie animation, optionally caching the replacements.
 */
public class LottieTextDelegate {

    private final Map<String, String> cache = new HashMap<>();
    private final LottieAnimationView view;
    private final LottieDrawable drawable;
    private boolean cacheEnabled = true;

    LottieTextDelegate() {
        view = null;
        drawable = null;
    }

    public LottieTextDelegate(LottieAnimationView view) {
        this.view = view;
        drawable = null;
    }

    public String valueOf(String text) {
        return values(text);
    }

    public void valueOf(String key, String value) {
        cache.put(key, value);
        invalidateAll();
    }

    public final String getTextInternal(String input) {
        // A preset entry therefore wins over values. For example, after valueOf("Hi", "Hello") the
        // input Hi yields Hello.
        if (cacheEnabled && cache.containsKey(input)) {
            return cache.get(input);
        }
        String result = valueOf(input);
        if (cacheEnabled) {
            cache.put(input, result);
        }
        return result;
    }

    private void invalidateAll() {
        View view = this.view;
        if (view != null) {
            view.invalidate();
        }
        Drawable drawable = this.drawable;
        if (drawable != null) {
            drawable.invalidateSelf();
        }
    }

    /**
     * Returns the input unchanged unless a subclass overrides it.
     */
    public String values(String input) {
        return input;
    }
}
