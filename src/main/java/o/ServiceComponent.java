package o;

/**
 * The component type AppCompatDialog$1 extends for the service factory; it holds nothing of its own.
 */
public interface ServiceComponent<T> {
}
