package o;

/**
 * The end state hasBaseline.update takes; no member is called.
 */
public interface getVerticalDimensionBehaviour {
}
