package o;

/**
 * The base class NamedNavigator names; it keeps what its subclasses hand to its constructor.
 */
public abstract class Navigator {
    protected final boolean flag;

    protected Navigator(boolean flag) {
        this.flag = flag;
    }
}
