/*
 * Adapts CallbackHost to Consumer: accept ignores its argument and only calls onAccept on the held
 * impl.
 */
package o;

public final class ImplConsumer implements java.util.function.Consumer {
    public final CallbackHost impl;

    public ImplConsumer(CallbackHost impl) {
        this.impl = impl;
    }

    @Override
    public final void accept(Object value) {
        this.impl.onAccept();
    }
}
