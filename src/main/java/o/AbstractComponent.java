package o;

/**
 * Empty base type that declares no members for subclasses to implement.
 */
public abstract class AbstractComponent {
}
