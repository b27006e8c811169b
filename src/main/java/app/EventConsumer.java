/*
 * Adapts an InternalApplier to ValueConsumer: the accepted value is ignored, and each call only
 * triggers InternalApplier.applyInternal on the held applier.
 */
package app;

public final class EventConsumer implements ValueConsumer {
    public final InternalApplier applier;

    public EventConsumer(InternalApplier applier) {
        this.applier = applier;
    }

    @Override
    public final void accept(Object obj) {
        InternalApplier.applyInternal(this.applier);
    }
}
