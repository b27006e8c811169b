package common;

import com.app.dream11.model.ErrorModel;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reads the error a server sent in a failed response's body: its "error" object, or the body itself
 * when there is none, with the message code, title and text under the server's keys (MsgCode,
 * MsgTitle, MsgText). Null when the body is missing or no JSON object.
 */
public final class ErrorParser {
    private ErrorParser() {
    }

    public static ErrorModel parse(Response<?> response) {
        if (response == null) {
            return null;
        }
        try (ResponseBody body = response.errorBody()) {
            if (body == null) {
                return null;
            }
            JsonElement element = JsonParser.parseString(body.string());
            if (!element.isJsonObject()) {
                return null;
            }
            JsonObject json = element.getAsJsonObject();
            if (json.has("error") && json.get("error").isJsonObject()) {
                json = json.getAsJsonObject("error");
            }
            ErrorModel errorModel = new ErrorModel(text(json, "MsgCode"), text(json, "MsgTitle"), text(json, "MsgText"));
            errorModel.getError().setMessage(text(json, "message"));
            return errorModel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
