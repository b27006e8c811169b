/*
 * Supplies the route table from Routes and hands matching to RouteMatcher; match ignores its uri
 * and map arguments.
 */
package common;

import android.net.Uri;

import java.util.Map;

public final class DefaultRouteProvider implements RouteProvider {
    @Override
    public final Route[] getRoutes() {
        return Routes.access$5000();
    }

    @Override
    public Route[] match(Uri uri, Map map) {
        return RouteMatcher.match(this);
    }
}
