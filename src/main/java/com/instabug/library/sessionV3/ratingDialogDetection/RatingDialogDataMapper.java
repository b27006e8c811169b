package com.instabug.library.sessionV3.ratingDialogDetection;

import com.instabug.library.map.Mapper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps {@link RatingDialogData} into a JSON string, with abbreviated keys.
 *
 * Sample output:
 * {
 *     // end timestamp
 *     "etmus": 1746028783290203,
 *     // duration
 *     "dmus": 68867131,
 *     // keyboard duration
 *     "kdmus": 68867131
 * }
 */
public final class RatingDialogDataMapper implements Mapper<RatingDialogData, String> {
    @Override
    public String map(RatingDialogData from) {
        try {
            JSONObject object = new JSONObject();
            object.put("etmus", from.getEndTimeStampMicros());
            object.put("dmus", from.getDialogDurationMicros());
            Long keyboardDuration = from.getKeyboardDurationMicros();
            if (keyboardDuration != null) {
                // "kdmus" is left out entirely when no keyboard duration exists, rather than
                // written as null.
                object.put("kdmus", keyboardDuration.longValue());
            }
            return object.toString();
        } catch (JSONException e) {
            // The JSONException is thrown as-is but unchecked, so map declares nothing and callers
            // still see the original exception type.
            throw rethrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
