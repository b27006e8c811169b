/*
 * Keeps a reference to one NativeSslContext, set once at construction and never changed.
 */
package o;

public final class ContextHolder {
    private final NativeSslContext context;

    ContextHolder(NativeSslContext context) {
        this.context = context;
    }
}
