package o;

/**
 * The base class DimensionHolder names; it holds nothing of its own.
 */
public abstract class BaseModel {
}
