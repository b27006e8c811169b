package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

/**
 * A message that has a {@link Mqtt5MessageType type}.
 */
public interface HasMessageType {

    /**
     * @return type of this message.
     */
    Mqtt5MessageType getMessageType();
}
