package o;

/**
 * The base AdjacentItems extends; its one subclass passes null for both constructor arguments and
 * reads nothing back, so it holds nothing.
 */
public class BaseNode {
    protected BaseNode(Object first, Object second) {
    }
}
