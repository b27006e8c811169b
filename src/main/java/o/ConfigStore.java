/*
 * Keeps a small JSON list of configuration entries in SharedPreferences, plus one selected entry
 * under the config key. saveConfig either merges a freshly fetched response into the list and
 * selects it, or, when there is no response JSON, looks up a stored entry by id and selects that
 * one. getConfig searches the same list by comparing each entry's string form with three joined
 * parts, and returns the id of the entry that matches. Both methods catch every exception, log it,
 * and then do nothing or return an empty string.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

public class ConfigStore {
    private static final String CONFIG = "config";
    private static final String MY_PREFERENCE = "com.paytm.com.paytm.pgsdk.easypay.NEW_PREFERENCE_FILE_KEY";

    public static void saveConfig(Context context, String responseJson, String configId) {
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences(MY_PREFERENCE, 0);
            String storedList = sharedPreferences.getString("configList", "");
            Gson gson = new Gson();
            ConfigList configList = null;
            if (!TextUtils.isEmpty(responseJson)) {
                ConfigResponse configResponse = gson.fromJson(responseJson, ConfigResponse.class);
                // A response is kept only if it has a response code, a non-empty message, a code
                // other than 403 and no unsupported-bank message; otherwise the method returns
                // without touching storage.
                if (configResponse != null && configResponse.getResponseCode() != null && !TextUtils.isEmpty(configResponse.getMessage()) && configResponse.getResponseCode().intValue() != 403 && !configResponse.getMessage().contains("Bank name is not supported")) {
                    if (configResponse.getConfig() != null) {
                        // Stamps the caller's configId on the entry so that the no-response branch
                        // below can find it later by id.
                        configResponse.getConfig().setId(configId);
                    }
                    if (TextUtils.isEmpty(storedList)) {
                        ConfigList newList = new ConfigList();
                        newList.getEntries().add(configResponse.getConfig());
                        configList = newList;
                    } else {
                        ConfigList savedList = gson.fromJson(storedList, ConfigList.class);
                        if (savedList != null) {
                            int index = -1;
                            for (int i = 0; i < savedList.getEntries().size(); i++) {
                                // Matching relies on ConfigEntry.equals rather than comparing ids
                                // directly.
                                if (configResponse.getConfig().equals((ConfigEntry) savedList.getEntries().get(i))) {
                                    index = i;
                                    break;
                                }
                            }
                            // Replace an equal entry, append while fewer than 5, else drop the last and put the new one first
                            if (index != -1) {
                                savedList.getEntries().set(index, configResponse.getConfig());
                            } else if (savedList.getEntries().size() < 5) {
                                savedList.getEntries().add(configResponse.getConfig());
                            } else {
                                // With five entries stored and no match, the list keeps its size
                                // of five: [A,B,C,D,E] becomes [N,A,B,C,D].
                                savedList.getEntries().remove(savedList.getEntries().size() - 1);
                                savedList.getEntries().add(0, configResponse.getConfig());
                            }
                        }
                        configList = savedList;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("configList", new Gson().toJson(configList));
                    editor.putString(CONFIG, new Gson().toJson(configResponse.getConfig()));
                    // apply writes asynchronously, so the method returns before the preferences
                    // reach disk.
                    editor.apply();
                    return;
                }
                return;
            }
            // With no response JSON, the method only selects an existing entry, and only when a
            // list is stored.
            if (TextUtils.isEmpty(storedList)) {
                return;
            }
            ConfigList savedList = gson.fromJson(storedList, ConfigList.class);
            if (savedList != null) {
                for (int i = 0; i < savedList.getEntries().size(); i++) {
                    // The first entry whose id equals configId becomes the selected config; if
                    // none matches, nothing is written.
                    if (((ConfigEntry) savedList.getEntries().get(i)).getId().equals(configId)) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString(CONFIG, new Gson().toJson((ConfigEntry) savedList.getEntries().get(i)));
                        editor.apply();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log("EXCEPTION", e);
        }
    }

    public static String getConfig(Context context, String keyPrefix, String keyMiddle, String keySuffix) {
        try {
            String storedList = context.getSharedPreferences(MY_PREFERENCE, 0).getString("configList", "");
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(storedList)) {
                ConfigList configList = gson.fromJson(storedList, ConfigList.class);
                if (configList != null) {
                    for (int i = 0; i < configList.getEntries().size(); i++) {
                        // The key is the three arguments joined in order and compared with each
                        // entry's toString; for example, "a", "b" and "c" match an entry whose
                        // toString is "abc".
                        if ((keyPrefix + keyMiddle + keySuffix).equals(((ConfigEntry) configList.getEntries().get(i)).toString())) {
                            return ((ConfigEntry) configList.getEntries().get(i)).getId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log("EXCEPTION", e);
        }
        // An empty string means no stored list, no match, or an exception inside the try.
        return "";
    }
}
