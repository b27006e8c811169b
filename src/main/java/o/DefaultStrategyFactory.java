package o;

/**
 * Supplies the default diff and interpolation strategies, with a new instance on every call.
 */
public final class DefaultStrategyFactory<T> implements StrategyFactory<T> {
    @Override
    public DiffStrategy<T> createDiff() {
        return (DiffStrategy) new DefaultDiffStrategy<>();
    }

    @Override
    public InterpolationStrategy createInterpolate() {
        return (InterpolationStrategy) new DefaultInterpolationStrategy();
    }
}
