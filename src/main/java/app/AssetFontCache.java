package app;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class AssetFontCache {
    // Typefaces loaded from assets, keyed by asset path
    private static final Hashtable<String, Typeface> fontCache = new Hashtable();

    /**
     * Null names, or names containing the text "null", fall back to the regular font string.
     */
    public static Typeface getTypeface(Context context, String fontName) {
        if (fontName == null || fontName.contains("null")) {
            fontName = context.getString(R.string.D11Font_Regular);
        }
        // The check and the put share one lock, so each asset is loaded at most once. If a load
        // throws, nothing is stored and the next call retries.
        synchronized (fontCache) {
            if (!fontCache.containsKey(fontName)) {
                fontCache.put(fontName, Typeface.createFromAsset(context.getAssets(), fontName));
            }
        }
        return (Typeface) fontCache.get(fontName);
    }
}
