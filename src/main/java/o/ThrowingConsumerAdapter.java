/*
 * Adapts a ToolbarMenuCallback to ThrowingConsumer: each accept ignores its argument and calls
 * onActionSelected.
 */
package o;

public final class ThrowingConsumerAdapter implements ThrowingConsumer {

    public final ToolbarMenuCallback callback;

    public ThrowingConsumerAdapter(ToolbarMenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object ignored) throws Exception {
        callback.onActionSelected();
    }
}
