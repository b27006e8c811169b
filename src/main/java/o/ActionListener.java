package o;

/**
 * Marks a handler of actions (such as deep links). It asks for no methods.
 */
public interface ActionListener {
}
