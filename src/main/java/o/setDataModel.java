package o;

/**
 * The model an invokeAndReturnWithDefault is made with; no member is called.
 */
public interface setDataModel {
}
