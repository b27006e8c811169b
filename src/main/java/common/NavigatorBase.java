package common;

/**
 * The base class ValueNavigator names; it keeps what its subclasses hand to its constructor.
 */
public abstract class NavigatorBase {
    protected final boolean flag;

    protected NavigatorBase(boolean flag) {
        this.flag = flag;
    }
}
