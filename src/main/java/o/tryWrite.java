package o;

/**
 * The two-argument type HalfKt extends (fixing its second argument to DebugUtils); no member is
 * called yet.
 */
public interface tryWrite<A, B> {
}
