package o;

/**
 * The type TopPaddingSpan names; it holds nothing of its own.
 */
public interface MeasuredSpan {
}
