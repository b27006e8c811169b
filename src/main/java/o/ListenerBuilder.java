/*
 * Collects a ListenerTransport and builds a ListenerComponentImpl from it; build throws
 * IllegalStateException naming the ListenerTransport class when setTransport was never called or
 * was given null.
 */
package o;

public final class ListenerBuilder
{
    private ListenerTransport transport;
    
    private ListenerBuilder() {
    }

    // Lets same-package code create a builder despite the private constructor.
    ListenerBuilder(final byte b) {
    }
    
    public final ListenerComponent build() {
        final ListenerTransport transport = this.transport;
        if (transport != null) {
            return new ListenerComponentImpl(transport);
        }
        throw new IllegalStateException(String.valueOf(ListenerTransport.class.getCanonicalName()).concat(" must be set"));
    }
    
    public final ListenerBuilder setTransport(final ListenerTransport transport) {
        this.transport = transport;
        return this;
    }
}
