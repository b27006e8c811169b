package o;

/**
 * The base class NamedFlag names; it keeps what its subclasses hand to its constructor.
 */
public abstract class BooleanFlag {
    protected final boolean flag;

    protected BooleanFlag(boolean flag) {
        this.flag = flag;
    }
}
