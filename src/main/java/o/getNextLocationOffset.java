package o;

/**
 * The offset a setCompoundTints is made with; no member is called.
 */
public interface getNextLocationOffset {
}
