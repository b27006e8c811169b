package app;

/**
 * The base class ProtectedStream, OpenStream names; it holds nothing of its own.
 */
public abstract class AbstractStream {
}
