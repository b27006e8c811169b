package o;

/**
 * The type StopDispatch names; it holds nothing of its own.
 */
public class ArrayIteratorsBase {
}
