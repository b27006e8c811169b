/*
 * Immutable disconnect event that holds the disconnect source, the failure cause and a reconnector
 * built from the given reconnect settings.
 */
package o;

import com.hivemq.client.mqtt.lifecycle.MqttDisconnectSource;

public class ClientDisconnectEvent implements DisconnectEventContext {
    private final Throwable cause;
    private final MqttDisconnectSource source;
    private final ClientReconnector reconnector;

    @Override
    public Reconnector getReconnector() {
        // Returns the same ClientReconnector instance stored at creation, typed as the Reconnector
        // interface.
        return getClientReconnector();
    }

    public static DisconnectEvent create(ClientSession session, MqttDisconnectSource source, Throwable t, ReconnectSettings settings) {
        new ClientSessionView(session);
        // The throwable is passed through ExceptionUnwrapper.unwrap before it is stored, so
        // getCause returns that result rather than t itself.
        return new ClientDisconnectEvent(source, ExceptionUnwrapper.unwrap(t), new ClientReconnector(settings));
    }

    private ClientDisconnectEvent(MqttDisconnectSource source, Throwable cause, ClientReconnector reconnect) {
        this.source = source;
        this.cause = cause;
        this.reconnector = reconnect;
    }

    @Override
    public MqttDisconnectSource getDisconnectSource() {
        return this.source;
    }

    @Override
    public Throwable getCause() {
        return this.cause;
    }

    public ClientReconnector getClientReconnector() {
        return this.reconnector;
    }
}
