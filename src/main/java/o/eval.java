package o;

/**
 * What StopLogic.getEval returns; no member is called.
 */
public interface eval {
}
