package o;

/**
 * The handler a QualityViewModel carries for its bound row; no member is called yet.
 */
public interface IStreamingQualityHandler {
}
