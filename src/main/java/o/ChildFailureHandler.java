/*
 * Adapts a one-argument callback into a failure handler: invoke casts its argument to Throwable,
 * passes it to $values, and returns onNewIntent.Instrument.
 */
package o;

public final class ChildFailureHandler extends add$default {
    public final isFragmentViewChild<?> child;

    @Override
    public Object invoke(Object obj) {
        $values((Throwable) obj);
        return onNewIntent.Instrument;
    }

    public ChildFailureHandler(isFragmentViewChild<?> child) {
        this.child = child;
    }

    @Override
    public void $values(Throwable cause) {
        isFragmentViewChild<?> child = this.child;
        // The cause is not used here; the child gets the result of its own valueOf applied to
        // InstrumentAction() cast to FragmentTransactionKt.
        child.valueOf(child.valueOf((FragmentTransactionKt) InstrumentAction()));
    }
}
