/*
 * Builds the MqttClientStateException for operations that need a connection, and for a connect
 * attempt while already connected or connecting.
 */
package o;

import com.hivemq.client.mqtt.exceptions.MqttClientStateException;

public final class MqttExceptions {
    public static MqttClientStateException notConnected() {
        return new MqttClientStateException("MQTT client is not connected.");
    }

    public static MqttClientStateException alreadyConnected() {
        return new MqttClientStateException("MQTT client is already connected or connecting.");
    }
}
