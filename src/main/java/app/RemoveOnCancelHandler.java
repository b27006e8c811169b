/*
 * Cancellation handler that removes the wrapped node when invoked. invoke casts the cause to
 * Throwable and returns the unit value that a function-style callback must return.
 */
package app;

final class RemoveOnCancelHandler extends CancelHandlerNode {
    private final RemovableNode node;

    public RemoveOnCancelHandler(RemovableNode node) {
        this.node = node;
    }

    @Override
    public Object invoke(Object cause) {
        onCancel((Throwable) cause);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onCancel(Throwable cause) {
        this.node.remove();
    }

    public String toString() {
        return "RemoveOnCancel[" + this.node + ']';
    }
}
