// Stand-in for the Ixtelin SDK (not served): the attributes an app event carries.
package com.ixtelin.androidsdk.core;

import org.json.JSONException;
import org.json.JSONObject;

public class Attributes {
    private final JSONObject values = new JSONObject();

    public void putAttribute(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject toJSON() {
        return values;
    }
}
