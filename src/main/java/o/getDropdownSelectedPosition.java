package o;

/**
 * The callback UI a TypefaceCallbackAdapter is made with; no member is called.
 */
public interface getDropdownSelectedPosition {
}
