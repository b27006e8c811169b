package o;

/**
 * The dividers a setCompoundTints is made with; no member is called.
 */
public interface getShowDividers {
}
