/*
 * Holds one shared MQTT quality-of-service constant set to EXACTLY_ONCE.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;

public interface QosConstants {
    static final MqttQos QOS = MqttQos.EXACTLY_ONCE;
}
