package o;

/**
 * The type AccessibilityActionHolder names; it holds nothing of its own.
 */
public interface AccessibilityActionScope {
}
