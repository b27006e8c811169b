package o;

/**
 * The type BigIntegerOperation names; it holds nothing of its own.
 */
public interface Operand {
}
