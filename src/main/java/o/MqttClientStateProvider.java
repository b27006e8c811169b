/*
 * Single-method supplier of the current HiveMQ MQTT client state.
 */
package o;

import com.hivemq.client.mqtt.MqttClientState;

public interface MqttClientStateProvider {
    MqttClientState invoke();
}
