/*
 * Groups two source variants of a value provider, one yielding an int and one yielding MQTT user
 * properties.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;

public interface TypedValueProvider extends ValueProvider {

    public interface IntSource extends TypedValueProvider {
        int value();
    }

    public interface ObjectSource extends TypedValueProvider {
        MqttUserPropertiesImpl get();
    }
}
