package o;

/**
 * The base class AbstractService names; it holds nothing of its own.
 */
public abstract class ServiceBase {
}
