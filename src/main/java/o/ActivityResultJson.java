/*
 * Converts an activity result code and the extras of its returned Intent into a JSON object with
 * the keys resultCode, resultCodeString and responseData. toActivityResultJson gets the readable
 * code from resultCodeName and the extras from bundleToJson. Any exception thrown along the way is
 * rethrown unchanged through sneakyThrow.
 */
package o;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityResultJson {
    public static final ActivityResultJson INSTANCE = new ActivityResultJson();

    private ActivityResultJson() {
    }

    public static JSONObject toActivityResultJson(int resultCode, Intent intent) {
        try {
            String resultCodeName = resultCodeName(resultCode);
            // A null intent and an intent without extras both lead to bundleToJson(null), so
            // responseData becomes an empty object.
            JSONObject responseData = bundleToJson(intent == null ? null : intent.getExtras());
            JSONObject result = new JSONObject();
            result.put("resultCode", resultCode);
            result.put("resultCodeString", resultCodeName);
            result.put("responseData", responseData);
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Maps -1, 0 and 1 to their Activity constant names. Any other code, such as 5, comes back as
     * its decimal text "5".
     */
    private static String resultCodeName(int resultCode) {
        if (resultCode == -1) {
            return "RESULT_OK";
        }
        if (resultCode == 0) {
            return "RESULT_CANCELED";
        }
        if (resultCode != 1) {
            return String.valueOf(resultCode);
        }
        return "RESULT_FIRST_USER";
    }

    public static JSONObject bundleToJson(Bundle bundle) {
        JSONObject jsonObject = new JSONObject();
        if (bundle == null) {
            return jsonObject;
        }
        // A key whose put throws JSONException is left out, and the loop goes on to the next key.
        for (String key : bundle.keySet()) {
            try {
                jsonObject.put(key, JSONObject.wrap(bundle.get(key)));
            } catch (JSONException ignored) {
            }
        }
        return jsonObject;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
