/*
 * Cancellation handler that releases its ReleasableHandle when invoked. invoke casts the value to
 * Throwable, passes it to handle, and returns UnitValue.INSTANCE. A value that is not a Throwable
 * throws ClassCastException.
 */
package o;

public final class TabErrorHandler extends CancellationHandler {
    private final ReleasableHandle tabInfo;

    @Override
    public Object invoke(Object value) {
        handle((Throwable) value);
        return UnitValue.INSTANCE;
    }

    public TabErrorHandler(ReleasableHandle tabInfo) {
        this.tabInfo = tabInfo;
    }

    @Override
    public void handle(Throwable cause) {
        this.tabInfo.release();
    }
}
