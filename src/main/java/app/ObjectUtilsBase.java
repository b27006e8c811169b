package app;

/**
 * The base class ObjectUtils names; it holds nothing of its own.
 */
public abstract class ObjectUtilsBase {
}
