/*
 * A stateless class whose sole instance is the INSTANCE constant.
 */
package o;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {
    }
}
