package o;

/**
 * An open connection a Connector returns; no member is called yet.
 */
public interface Connection {
}
