package o;

/**
 * The component type ServiceFactoryComponent extends for the service factory; it holds nothing of its own.
 */
public interface ServiceComponent<T> {
}
