/*
 * Exposes four accessors, one of which returns the plugin module's CoreClient.
 */
package o;

import com.dream.sports.pluggermodule.base.CoreClient;

public interface EventsModuleProvider {
    getPathMotionArc getMotionArc();

    supportTouch getTouchSupport();

    CoreClient getCoreClient();

    getPathPercent getPathPercent();
}
