/*
 * Supplies two fixed MQTT 5 message types from the HiveMQ client: PUBACK as the default and
 * CONNECT.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

public final class MessageTypes {
    public static Mqtt5MessageType defaultMessageType() {
        return Mqtt5MessageType.PUBACK;
    }

    public static Mqtt5MessageType connectMessageType() {
        return Mqtt5MessageType.CONNECT;
    }
}
