/*
 * Caches typefaces loaded from app assets, keyed by font path, so each path is loaded from assets
 * only once per process. Lookup and insert happen under one lock, so two threads asking for the
 * same path do not both load it.
 */
package o;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class TypefaceCache {

    private static final Hashtable<String, Typeface> TYPEFACE_CACHE = new Hashtable<>();

    public static Typeface getTypeface(Context context, String fontName) {
        // A null name, or one containing the text "null", falls back to the font path stored in a
        // string resource.
        if (fontName == null || fontName.contains("null")) {
            // default font asset path
            fontName = context.getString(2131886095);
        }
        Typeface typeface;
        synchronized (TYPEFACE_CACHE) {
            if (!TYPEFACE_CACHE.containsKey(fontName)) {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
                TYPEFACE_CACHE.put(fontName, typeface);
            }


        }
        // The read happens outside the lock; Hashtable's own synchronized get makes it see the
        // entry put above.
        return TYPEFACE_CACHE.get(fontName);
    }
}
