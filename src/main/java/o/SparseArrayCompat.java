/*
 * Base type whose JSON parsing hook does nothing unless overridden.
 */
package o;

import android.content.Context;

import org.json.JSONObject;

public abstract class SparseArrayCompat {
    public void parseFromJson(JSONObject json, String str, Context context) {
    }
}
