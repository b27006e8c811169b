/*
 * Implements setAllowCollapse: $values gets its array from drawVerticalDivider.access$5200 using
 * the stored changed object, while valueOf ignores its URI and map and delegates to
 * ScrollingTabContainerView$1.$values.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class VerticalDividerHandler implements setAllowCollapse {
    public final onChanged changed;

    public VerticalDividerHandler(onChanged changed2) {
        this.changed = changed2;
    }

    @Override
    public final animateToTab[] $values() {
        return drawVerticalDivider.access$5200(this.changed);
    }

    @Override
    public animateToTab[] valueOf(Uri uri, Map map) {
        return ScrollingTabContainerView$1.$values(this);
    }
}
