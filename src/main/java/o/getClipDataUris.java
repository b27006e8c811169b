package o;

import android.util.Log;

/** The error log o.DateTimeUtils keeps, tagged with the owning class. */
public class getClipDataUris {
    private final String tag;

    public getClipDataUris(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    public void $values(Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
