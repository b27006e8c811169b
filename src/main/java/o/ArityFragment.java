package o;

/**
 * A FragmentBase that also reports its arity through getArity.
 */
public interface ArityFragment<R> extends FragmentBase<R> {
    int getArity();
}
