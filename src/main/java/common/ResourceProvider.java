package common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Gives presenters and view models the app's strings, colours, drawables and dimensions without
 * holding a view; format arguments are passed as an array.
 */
public class ResourceProvider {
    private final Context context;

    public ResourceProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public String getString(int id, Object[] formatArgs) {
        return context.getString(id, formatArgs);
    }

    public String getString(int id, Object formatArg) {
        return context.getString(id, formatArg);
    }

    public int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public float getDimension(int id) {
        return context.getResources().getDimension(id);
    }

    public String getQuantityString(int id, int quantity, Object... formatArgs) {
        return context.getResources().getQuantityString(id, quantity, formatArgs);
    }
}
