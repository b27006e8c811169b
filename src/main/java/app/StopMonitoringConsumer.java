/*
 * Ignores the accepted value and calls LifecycleMonitor.stopMonitoring with the monitor given at
 * construction each time accept runs.
 */
package app;

public final
class StopMonitoringConsumer
    extends Object
    implements ValueConsumer {

    public final LifecycleMonitor monitor;


    public StopMonitoringConsumer(final LifecycleMonitor monitor) {
        super();
        this.monitor = monitor;
    }



    @Override
    public final void accept(final Object value) {
        LifecycleMonitor.stopMonitoring(this.monitor);
    }

}
