package o;

import android.net.Uri;

import java.util.Map;

public final class setTabSelected implements setAllowCollapse {
    @Override
    public final animateToTab[] $values() {
        return ScrollingTabContainerView$1.Instrument();
    }

    /**
     * Ignores uri and map, so the result depends only on this instance.
     */
    @Override
    public animateToTab[] valueOf(Uri uri, Map map) {
        return ScrollingTabContainerView$1.$values(this);
    }
}
