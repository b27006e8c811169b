/*
 * Turns a Crash or an AnrReport into CrashMetadata of id, name, type label, message and user
 * attributes. Both paths read the nested "error" object of the stored error JSON: crashes take its
 * "name" and "message", and ANRs take its "exception", falling back to a fixed text. Incident
 * types become labels through toTypeLabel, and the state's user-attribute JSON becomes a
 * string-to-string map with null values dropped. Checked exceptions such as JSONException from
 * malformed JSON leave both mappers unchanged and undeclared through rethrow.
 */
package com.instabug.commons.metadata;

import com.instabug.anr.model.AnrReport;
import com.instabug.commons.models.Incident;
import com.instabug.crash.models.Crash;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.model.State;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

import runtime.Maps;
import runtime.Strings;
import runtime.Validation;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashMetadataMapper implements MetadataMapper {

    @Override
    public CrashMetadata toCrashMetadata(Crash crash) {
        try {
            Validation.checkNotNullParameter(crash, "crash");

            // String.valueOf turns a null token into the text "null" instead of failing.
            String crashId = String.valueOf(crash.getTemporaryServerToken());
            String crashMessage = null;
            // The name stays "" and the message stays null when there is no error JSON or no
            // "error" object in it.
            String crashName = "";

            String errorJson = crash.getErrorJson();
            // A malformed error string makes the JSONObject constructor throw JSONException, which
            // reaches the caller through the catch below.
            final JSONObject errorObject = errorJson != null ? getErrorObject(new JSONObject(errorJson)) : null;

            if (errorObject != null) {
                crashMessage = getMessage(errorObject);
                crashName = getName(errorObject);
                if (crashName == null) {
                    crashName = "";
                }
            }

            final Incident.Type incidentType = crash.getType();
            Validation.checkNotNullExpressionValue(incidentType, "type");
            // For example, FatalCrash becomes "Crash" and NonFatalCrash becomes "Non-Fatal".
            final String runtimeType = toTypeLabel(incidentType);
            final State state = crash.getState();
            // Attributes are null when the crash has no state or the state has no attribute
            // string.
            Map attributes = state != null ? parseUserAttributes(state) : null;

            return new CrashMetadata(crashId, crashName, runtimeType, crashMessage, attributes);
        } catch (Throwable throwable) {
            // The same throwable is rethrown as is, so callers see the original exception type
            // rather than a wrapper.
            throw rethrow(throwable);
        }
    }

    @Override
    public CrashMetadata toCrashMetadata(AnrReport anr) {
        try {
            Validation.checkNotNullParameter(anr, "anr");

            String exceptionName;

            final String errorJson = anr.getErrorJson();

            final JSONObject errorObject = errorJson != null ? getErrorObject(new JSONObject(errorJson)) : null;

            if (errorObject != null) {
                exceptionName = getExceptionName(errorObject);
            } else {
                exceptionName = null;
            }

            // optString yields "" for a missing key, so a missing or all-whitespace "exception"
            // value ends up using the default text below.
            if (exceptionName == null || Strings.isBlank((CharSequence) exceptionName)) {
                exceptionName = null;
            }

            if (exceptionName == null) {
                exceptionName = "Application Not Responding for at least 5000 ms.";
            }

            final String crashId = anr.getTemporaryServerToken();
            Validation.checkNotNullExpressionValue(crashId, "temporaryServerToken");
            final String runtimeType = "ANRError";
            final String crashMessage = exceptionName;

            final Incident.Type incidentType = anr.getType();
            Validation.checkNotNullExpressionValue(incidentType, "type");
            final String type = toTypeLabel(incidentType);
            final State state = anr.getState();

            final Map<String, String> attributes = state != null ? parseUserAttributes(state) : null;

            // Here the name slot gets the fixed "ANRError" and the message slot gets the exception
            // text or the default, which is the reverse of how the crash path fills them from
            // JSON.
            return new CrashMetadata(crashId, runtimeType, type, crashMessage, attributes);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private final String getExceptionName(JSONObject json) {
        return json.optString("exception");
    }

    private final String getMessage(JSONObject json) {
        return json.optString("message");
    }

    private final String getName(JSONObject json) {
        return json.optString("name");
    }

    private final JSONObject getErrorObject(JSONObject json) {
        return json.optJSONObject("error");
    }

    /**
     * Example: {"plan":"pro","age":3} becomes {"plan":"pro","age":"3"}; entries whose parsed value
     * is null are dropped, and an absent attribute string returns null rather than an empty map.
     */
    private final Map parseUserAttributes(State state) throws JSONException {
        final String attributes = state.getUserAttributes();

        final Map<String, Object> mapParsed = attributes != null
                ? JsonExtKt.toMap(new JSONObject(attributes))
                : null;

        if (mapParsed == null) {
            return null;
        }

        Map<String, Object> attributesMap = new LinkedHashMap<>();

        for (Map.Entry<String, Object> entry : mapParsed.entrySet()) {
            boolean isValueNotNull = entry.getValue() != null;

            if (isValueNotNull) {
                attributesMap.put(entry.getKey(), entry.getValue());
            }
        }

        // The map is presized from the filtered entry count, and every surviving value is stored
        // as its String.valueOf text.
        Map<String, String> newMap = new LinkedHashMap<String, String>(Maps.mapCapacity(attributesMap.size()));

        for (Map.Entry<String, Object> entry : attributesMap.entrySet()) {
            newMap.put(entry.getKey(), String.valueOf(entry.getValue()));
        }

        return newMap;
    }

    /**
     * Any type other than the two crash kinds falls back to its enum constant name.
     */
    private final String toTypeLabel(Incident.Type type) {
        return type == Incident.Type.FatalCrash
                ? "Crash"
                : type == Incident.Type.NonFatalCrash
                ? "Non-Fatal"
                : type.name();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes the cast, so any throwable passes through unchecked; the
        // RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
