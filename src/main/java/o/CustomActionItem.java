package o;

/**
 * The type ActionVisitor names; it holds nothing of its own.
 */
public interface CustomActionItem {
}
