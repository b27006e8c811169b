package o;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface Marker {}
