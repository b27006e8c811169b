/*
 * Ignores each item it accepts and calls CallbackTarget.handle on the target stored at
 * construction.
 */
package o;

public final class RequestIdConsumer implements ItemConsumer {
    public final CallbackTarget target;

    public RequestIdConsumer(CallbackTarget target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        CallbackTarget.handle(this.target);
    }
}
