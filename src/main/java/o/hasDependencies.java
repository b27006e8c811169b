package o;

/**
 * The start state hasBaseline.update takes; no member is called.
 */
public interface hasDependencies {
}
