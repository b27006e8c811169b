/*
 * Builds the MQTT decoder exception used for a wrong return code.
 */
package common;

import com.hivemq.client.internal.mqtt.codec.decoder.MqttDecoderException;

final class DecoderErrors {
    static MqttDecoderException wrongReturnCode() {
        return new MqttDecoderException("wrong return code");
    }
}
