package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;

public interface PublishMessage extends canTargetScrollHorizontally {
    /**
     * Interface fields are implicitly static and final. AT_MOST_ONCE is the default QoS.
     */
    public static final MqttQos DEFAULT_QOS = MqttQos.AT_MOST_ONCE;

    createCubic getCubic();

    byte[] getPayload();

    MqttQos getQos();
}
