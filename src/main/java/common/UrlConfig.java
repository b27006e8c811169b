/*
 * Builds a UrlConfig from JSON text by reading an optional url string and converting each object
 * in an optional params array into a Param.
 */
package common;

import java.util.ArrayList;

import plugin.PluginHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Param;

public final class UrlConfig {
    public String url;
    public ArrayList params;

    public static UrlConfig parse(final PluginHost pluginHost, final String s) throws JSONException {
        final JSONObject jsonObject = new JSONObject(s);
        final UrlConfig urlConfig = new UrlConfig();
        final ArrayList list = new ArrayList();
        // A missing or JSON-null url leaves url null.
        urlConfig.url = (jsonObject.isNull("url") ? null : jsonObject.getString("url"));
        JSONArray jsonArray;
        if (jsonObject.isNull("params")) {
            jsonArray = null;
        }
        else {
            jsonArray = jsonObject.getJSONArray("params");
        }
        // params is always set to a list, which stays empty when the key is missing, is null or
        // holds an empty array.
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); ++i) {
                final JSONObject jsonObject2 = (JSONObject)JsonHelper.get(jsonArray, i);
                // Entries for which JsonHelper.get returns null are skipped; each kept object is
                // re-serialized and passed with the PluginHost for conversion.
                if (jsonObject2 != null) {
                    list.add((Param)JsonHelper.fromJsonString(jsonObject2.toString(), pluginHost, Param.class));
                }
            }
        }
        urlConfig.params = list;
        return urlConfig;
    }
}
