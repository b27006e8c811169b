/*
 * The constructor only runs the parameter check on rumMonitor and stores nothing.
 */
package o;

public final class RumMonitorHolder {
    public RumMonitorHolder(RumMonitorApi rumMonitor) {
        Checks.checkParameter(rumMonitor, "rumMonitor");
    }
}
