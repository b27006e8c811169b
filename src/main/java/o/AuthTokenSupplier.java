/*
 * Supplier whose get calls the handler's Instrument method and returns its result; the child and
 * action passed to the constructor are kept in public final fields.
 */
package o;

import com.hivemq.client.internal.mqtt.handler.auth.AbstractMqttAuthHandler;

import java.util.function.Supplier;

public final class AuthTokenSupplier implements Supplier {

    public final AuthChild child;
    public final AbstractMqttAuthHandler handler;
    public final AuthAction action;

    public AuthTokenSupplier(AbstractMqttAuthHandler handler, AuthChild child, AuthAction action) {
        this.handler = handler;
        this.child = child;
        this.action = action;
    }

    @Override
    public final Object get() {
        return this.handler.Instrument();
    }
}
