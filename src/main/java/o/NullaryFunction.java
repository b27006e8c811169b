package o;

/**
 * A FragmentBase whose call takes no arguments and returns R.
 */
public interface NullaryFunction<R> extends FragmentBase<R> {
    R invoke();
}
