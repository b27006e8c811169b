/*
 * Exposes the handshake application-protocol selector in its SSLSocket form while protocolState
 * stores it in another form, converting with ProtocolSelectorAdapter.adapt in both directions.
 */
package o;

import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.function.BiFunction;

import javax.net.ssl.SSLSocket;

class ProtocolSelectingSocket extends WrappedSslSocket {

    protected ProtocolSelectingSocket(SocketParameters d, Socket s, String schemeAndHost,
                                      boolean c) throws IOException {
        super(d, s, schemeAndHost, c);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BiFunction<SSLSocket, List<String>, String>
    getHandshakeApplicationProtocolSelector() {
        // Both accessors lock on the socket, so a read cannot interleave with a concurrent
        // replacement of the selector.
        synchronized (this) {
            return ProtocolSelectorAdapter.adapt(protocolState.getSelector());
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setHandshakeApplicationProtocolSelector(
            BiFunction<SSLSocket, List<String>, String> selector) {
        synchronized (this) {
            protocolState.setSelector(ProtocolSelectorAdapter.adapt(selector));
        }
    }
}
