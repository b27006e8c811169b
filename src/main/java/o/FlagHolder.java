package o;

/**
 * The base class NamedFlagHolder names; it keeps what its subclasses hand to its constructor.
 */
public abstract class FlagHolder {
    protected final boolean flag;

    protected FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
