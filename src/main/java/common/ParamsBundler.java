package common;

import android.os.Bundle;

import java.util.Map;

/** Puts launch params into an intent's extras, one extra a value. */
public final class ParamsBundler {
    private ParamsBundler() {
    }

    public static Bundle toBundle(LaunchParams params) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : params.values.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
