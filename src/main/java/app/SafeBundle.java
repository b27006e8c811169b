package app;

import android.os.Bundle;

public final class SafeBundle {
    private final Bundle bundle;

    static {
        Initializer.init();
    }

    public SafeBundle() {
        this(new Bundle());
    }

    public SafeBundle(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }

    public boolean hasKey(String str) {
        return str != null && this.bundle.containsKey(str);
    }

    public Maybe<Boolean> getBoolean(String str) {
        if (!hasKey(str)) {
            return Maybe.empty();
        }
        try {
            return Maybe.of((Boolean) this.bundle.get(str));
        } catch (ClassCastException e) {
            String message = e.getMessage();
            return Maybe.empty();
        }
    }

    public Maybe<Float> getFloat(String str) {
        if (!hasKey(str)) {
            return Maybe.empty();
        }
        try {
            return Maybe.of((Float) this.bundle.get(str));
        } catch (ClassCastException e) {
            String message = e.getMessage();
            return Maybe.empty();
        }
    }

    public Maybe<Long> getLong(String str) {
        Maybe<Integer> intValue = getInt(str);
        if (intValue.isPresent()) {
            return Maybe.from(Long.valueOf((long) ((int) intValue.get().intValue())));
        }
        return Maybe.empty();
    }

    private Maybe<Integer> getInt(String str) {
        if (!hasKey(str)) {
            return Maybe.empty();
        }
        try {
            return Maybe.of((Integer) this.bundle.get(str));
        } catch (ClassCastException e) {
            e.getMessage();
            return Maybe.empty();
        }
    }
}
