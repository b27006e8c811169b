/*
 * Reads clientConfig.json from the app assets, parses it with the shared Gson instance and returns
 * a pair of unsupported-integration names and per-event settings. The event map goes through
 * toConcurrentMap, which calls copyIntegrations, which calls copyProperties. As a result every
 * Events, Integrations and Properties object in the output is newly built from the parsed values.
 * A missing configData, wrapper or list object gives a null list or an empty map instead of an
 * exception.
 */
package core;

import android.content.Context;
import app.GsonProvider;

import com.app.dream11.model.ClientConfigResponse;
import com.app.dream11.model.ConfigData;
import com.app.dream11.model.DhWrapper;
import com.app.dream11.model.Events;
import com.app.dream11.model.EventsList;
import com.app.dream11.model.Integrations;
import com.app.dream11.model.Properties;
import com.app.dream11.model.UnSupportedIntegrations;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ClientConfigLoader {
    public static final ClientConfigLoader INSTANCE = new ClientConfigLoader();

    private ClientConfigLoader() {
    }

    public static kotlin.Pair<List<String>, ConcurrentHashMap<String, Events>> loadConfig(Context context) {
        Checks.checkNotNullParameter((Object)context, "context");
        Gson gson = GsonProvider.getInstance().getGson();
        AssetFileReader reader = AssetFileReader.INSTANCE;
        // The anonymous TypeToken subclass keeps the generic type so Gson knows the target class;
        // a null parse result would fail on the next getConfigData call.
        ClientConfigResponse response = (ClientConfigResponse) gson.fromJson(AssetFileReader.readAssetFile(context, "clientConfig.json"), new TypeToken<ClientConfigResponse>(){}.getType());
        // Stays null when configData or its UnSupportedIntegrations wrapper is absent, so the
        // first pair element may be null.
        List<String> list = null;
        ConfigData configData = response.getConfigData();
        if (configData != null) {
            UnSupportedIntegrations unSupportedIntegrations = configData.getUnSupportedIntegrations();
            if (unSupportedIntegrations != null) {
                list = unSupportedIntegrations.getUnSupportedIntegrations();
            }
        }
        HashMap<String, Events> map = null;
        ConfigData configData1 = response.getConfigData();
        if (configData1 != null) {
            DhWrapper eventsData = configData1.getEventsData();
            if (eventsData != null) {
                EventsList eventObj = eventsData.getEventObj();
                if (eventObj != null) {
                    map = eventObj.getEventList();
                }
            }
        }
        // The second element is never null, because toConcurrentMap turns a null map into an empty
        // one.
        return new kotlin.Pair<List<String>, ConcurrentHashMap<String, Events>>(list, ClientConfigLoader.toConcurrentMap(map));
    }

    /**
     * Each Events is rebuilt from the map key, its enabled flag and a deep copy of its
     * integrations, so the copy's name is always the key. For example, an entry "login" maps to a
     * new Events named "login", whatever name the parsed value carried.
     */
    public static ConcurrentHashMap<String, Events> toConcurrentMap(HashMap<String, Events> map) {
        ConcurrentHashMap<String, Events> concurrentHashMap = new ConcurrentHashMap<String, Events>();
        if (map == null) return concurrentHashMap;
        Set<Map.Entry<String, Events>> set = map.entrySet();
        Iterator<Map.Entry<String, Events>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Events> entry;
            // A null value in the source map throws NullPointerException here when getEnabled is
            // called on it, and ConcurrentHashMap also rejects a null key.
            concurrentHashMap.put((String)(entry = iterator.next()).getKey(), new Events(entry.getKey(), entry.getValue().getEnabled(), ClientConfigLoader.copyIntegrations(entry.getValue().getIntegrations())));
        }
        return concurrentHashMap;
    }

    /**
     * Returns a new mutable empty list for null input, so callers never receive null; each element
     * is rebuilt from its name, enable flag and copied properties.
     */
    public static List<Integrations> copyIntegrations(List<Integrations> list) {
        ArrayList<Integrations> arrayList = new ArrayList();
        if (list == null) return arrayList;
        Iterator<Integrations> iterator = list.iterator();
        while (iterator.hasNext()) {
            Integrations integrations;
            arrayList.add(new Integrations((integrations = iterator.next()).getName(), integrations.getEnable(), ClientConfigLoader.copyProperties(integrations.getProperties())));
        }
        return arrayList;
    }

    /**
     * Same copying pattern one level down; only the property name and enabled flag are carried
     * over.
     */
    public static List<Properties> copyProperties(List<Properties> list) {
        ArrayList<Properties> arrayList = new ArrayList();
        if (list == null) return arrayList;
        Iterator<Properties> iterator = list.iterator();
        while (iterator.hasNext()) {
            Properties properties;
            arrayList.add(new Properties((properties = iterator.next()).getPropertyName(), properties.getEnabled()));
        }
        return arrayList;
    }
}
