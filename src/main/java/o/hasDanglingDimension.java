package o;

/**
 * Single release hook; implementers define what is freed.
 */
public interface hasDanglingDimension {
    void release();

}
