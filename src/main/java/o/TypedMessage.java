package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

/**
 * The type MessageTypeProvider names: a message that tells its type.
 */
public interface TypedMessage {
    Mqtt5MessageType getType();
}
