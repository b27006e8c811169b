/*
 * Declares an empty subinterface of AccessibilityActionScope with no members of its own.
 */
package o;

public interface AccessibilityActionHolder extends AccessibilityActionScope {}
