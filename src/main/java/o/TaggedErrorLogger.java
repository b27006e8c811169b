package o;

import android.util.Log;

/** The error log o.DateTimeUtils keeps, tagged with the owning class. */
public class TaggedErrorLogger {
    private final String tag;

    public TaggedErrorLogger(Class<?> owner) {
        this.tag = owner.getSimpleName();
    }

    public void $values(Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
