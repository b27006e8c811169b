package o;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface TabDataSource {
    /**
     * Shared default implementation, created once when the interface initializes.
     */
    public static final TabDataSource DEFAULT = new setTabSelected();

    animateToTab[] getTabs();

    animateToTab[] load(Uri uri, Map<String, List<String>> map);
}
