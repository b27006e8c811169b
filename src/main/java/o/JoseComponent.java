package o;

/**
 * The type Base64Provider names; it holds nothing of its own.
 */
public interface JoseComponent {
}
