/*
 * Supplies tab entries: getTabs builds them through the factory, while resolve ignores its URI and
 * map and delegates to the defaults.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class TabResolver implements TabSource {
    @Override // o.TabSource
    public final TabEntry[] getTabs() {
        return TabEntryFactory.createEntries();
    }

    @Override // o.TabSource
    public TabEntry[] resolve(Uri uri, Map map) {
        return TabSourceDefaults.resolve(this);
    }
}
