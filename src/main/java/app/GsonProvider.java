/*
 * Lazily creates one shared provider, and on the first getGson call one Gson instance that later
 * calls reuse.
 */
package app;

import com.google.gson.Gson;

public class GsonProvider {
    private static GsonProvider instance;
    private Gson gson;

    private GsonProvider() {
    }

    public static GsonProvider getInstance() {
        if (instance == null) {
            instance = new GsonProvider();
        }
        return instance;
    }

    public Gson getGson() {
        if (this.gson == null) {
            this.gson = new Gson();
        }
        return this.gson;
    }
}
