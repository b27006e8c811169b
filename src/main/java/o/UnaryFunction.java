package o;

/**
 * A FragmentBase whose call takes one P1 argument and returns R.
 */
public interface UnaryFunction<P1, R> extends FragmentBase<R> {
    R invoke(P1 p1);
}
