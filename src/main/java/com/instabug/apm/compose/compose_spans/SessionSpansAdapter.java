/*
 * Writes a session's compose spans into its JSON payload under the cps key, together with the
 * session and request limits that apply to them.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.cache.model.SessionLimits;
import com.instabug.apm.networking.mapping.sessions.SessionsAdapter;
import com.instabug.library.map.Mapper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionSpansAdapter implements SessionsAdapter {

    private final Mapper mapper;

    public SessionSpansAdapter(Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public void populateJson(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException {
        SessionLimits limits = model.getComposeSpansLimits();
        if (limits != null) {
            // A count of zero or less writes nothing, not even an empty cps object; any positive
            // count writes cps even when the spans map to no array.
            SessionLimits sessionLimits = limits.getCount() > 0 ? limits : null;
            if (sessionLimits != null) {
                JSONObject jSONObject = new JSONObject();
                List spans = model.getComposeSpans();
                // The session limit is computed from the span count, with a null list counted as
                // 0; dcsl and dcrl are each written only when positive.
                Number sessionLimit = sessionLimits.getSessionLimit(spans == null ? 0 : spans.size());
                if (sessionLimit.intValue() > 0) {
                    jSONObject.put("dcsl", sessionLimit.intValue());
                }
                Number requestLimit = sessionLimits.getRequestLimit();
                if (requestLimit.intValue() > 0) {
                    jSONObject.put("dcrl", requestLimit.intValue());
                }
                JSONArray jSONArray = (JSONArray) this.mapper.map(spans);
                if (jSONArray != null) {
                    jSONObject.put("cl", jSONArray);
                }
                sessionJsonObject.put("cps", jSONObject);
            }
        }
    }
}
