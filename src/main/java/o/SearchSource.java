package o;

/**
 * An empty interface: implementing it adds no methods to provide.
 */
public interface SearchSource {
}
