package o;

/**
 * Combines all given params into a single composite.
 */
public final class LayoutParamsProvider implements ForwardingListener$TriggerLongPress {
    /**
     * Each call builds a new CompositeLayoutParams over all the given params.
     */
    @Override public LinearLayoutCompat$LayoutParams $values(LinearLayoutCompat$LayoutParams... params) {
        return new CompositeLayoutParams(params);
    }
}
