package o;

/**
 * The holder of the wrapper type setNextClusterForwardId.wrap returns; no member is called.
 */
public interface setLayerType {
    interface values<A, B> {
    }
}
