package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import com.facebook.internal.gatekeeper.GateKeeper;

/**
 * Maps each application id to its gatekeepers, keyed by gatekeeper name.
 */
public final class GateKeeperRegistry {
	private final ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>> cache = new ConcurrentHashMap<>();

	/**
	 * Register a list of GateKeepers for given application id.
	 */
	public final void register(String appId, List<GateKeeper> gateKeeperList) {
		NullChecks.checkNotNullParameter((Object) appId, "appId");
		NullChecks.checkNotNullParameter(gateKeeperList, "gateKeeperList");
		// This new map replaces any earlier registration for appId as a whole. If two gatekeepers
		// share a name, only the later one in the list is kept.
		ConcurrentHashMap<String, GateKeeper> concurrentHashMap = new ConcurrentHashMap<>();
		for (GateKeeper gateKeeper : gateKeeperList) {
			concurrentHashMap.put(gateKeeper.getName(), gateKeeper);
		}
		cache.put(appId, concurrentHashMap);
	}

	/**
	 * Get a list of all implementations for given application id.
	 *
	 * @return Returns implementations if application id is already registered
	 * otherwise it will return null.
	 */
	public final List<GateKeeper> get(String appId) {
		NullChecks.checkNotNullParameter((Object) appId, "appId");
		ConcurrentHashMap<String, GateKeeper> concurrentHashMap = cache.get(appId);
		if (concurrentHashMap == null) {
			return null;
		}
		// Returns a fresh list in the map's iteration order, not the registration order. Changing
		// the list does not change the registry.
		Collection arrayList = new ArrayList(concurrentHashMap.size());
		for (Map.Entry<String, GateKeeper> entry : concurrentHashMap.entrySet()) {
			arrayList.add((GateKeeper) entry.getValue());
		}
		return (List) arrayList;
	}

}
