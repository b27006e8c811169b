/*
 * Immutable MQTT 5 PUBLISH message. It stores topic, payload, QoS, retain, expiry, payload format,
 * content type, response topic and correlation data, while user properties live in the
 * PropertiesMessage superclass. createBuilder wraps the message in a StatefulPublish, resolving a
 * topic alias from an optional alias map. equals and hashCode cover every field, and canEqual lets
 * subclasses such as WillPublish stay unequal to plain messages. describeFields leaves absent
 * optional values out of the text form.
 */
package o;

import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5PayloadFormatIndicator;

import java.nio.ByteBuffer;
import java.util.Objects;

public class Publish extends PropertiesMessage implements PublishMessage {
    private final TopicImpl topic;
    private final ByteBuffer payload;
    private final MqttQos qos;
    private final boolean retain;
    /**
     * Long.MAX_VALUE acts as the no-expiry value: describeFields omits the interval when it holds
     * that value.
     */
    private final long messageExpiryInterval;
    private final Mqtt5PayloadFormatIndicator payloadFormatIndicator;
    private final Utf8Text contentType;
    private final TopicImpl responseTopic;
    private final ByteBuffer correlationData;

    @Override
    public Topic getMqttTopic() {
        // Returns the same topic as getTopic, typed as the interface.
        return this.getTopic();
    }

    public Publish(TopicImpl topic, ByteBuffer payload, MqttQos qos, boolean retain, long messageExpiryInterval, Mqtt5PayloadFormatIndicator payloadFormatIndicator, Utf8Text contentType, TopicImpl responseTopic, ByteBuffer correlationData, UserProperties userProperties) {
        super(userProperties);
        this.topic = topic;
        this.payload = payload;
        this.qos = qos;
        this.retain = retain;
        this.messageExpiryInterval = messageExpiryInterval;
        this.payloadFormatIndicator = payloadFormatIndicator;
        this.contentType = contentType;
        this.responseTopic = responseTopic;
        this.correlationData = correlationData;
    }

    public TopicImpl getTopic() {
        return this.topic;
    }

    public ByteBuffer getPayload() {
        return this.payload;
    }

    @Override
    public byte[] getPayloadBytes() {
        // Byte-array form of the payload, produced by ByteBufferUtil; getPayload instead returns
        // the stored buffer itself.
        return ByteBufferUtil.getBytes(this.payload);
    }

    @Override
    public MqttQos getQos() {
        return this.qos;
    }

    public boolean isRetain() {
        return this.retain;
    }

    public long getMessageExpiryInterval() {
        return this.messageExpiryInterval;
    }

    public Mqtt5PayloadFormatIndicator getPayloadFormatIndicator() {
        return this.payloadFormatIndicator;
    }

    public Utf8Text getContentType() {
        return this.contentType;
    }

    public TopicImpl getResponseTopic() {
        return this.responseTopic;
    }

    public ByteBuffer getCorrelationData() {
        return this.correlationData;
    }

    public StatefulPublish createBuilder(int defaultExpiryInterval, boolean defaultRetain, int defaultPayloadFormatIndicator, IdentifierList userProperties$initOptions) {
        // All four arguments go to StatefulPublish unchanged, with this message kept as its
        // source.
        return new StatefulPublish(this, defaultExpiryInterval, defaultRetain, defaultPayloadFormatIndicator, userProperties$initOptions);
    }

    // Without alias mapping the topic alias is 0.
    public StatefulPublish createBuilder(int defaultExpiryInterval, boolean defaultPayloadFormatIndicator, TopicAliases userProperties) {
        TopicImpl currentTopic = this.topic;
        // The boolean argument fills the retain slot of the four-argument overload. The alias
        // looked up for this message's topic fills the int slot, and the default identifier list
        // completes the call.
        return this.createBuilder(defaultExpiryInterval, defaultPayloadFormatIndicator, userProperties == null ? 0 : userProperties.aliasFor(currentTopic), StatefulPublish.DEFAULT_IDENTIFIERS);
    }

    public Publish copy(CopyOptions options) {
        TopicImpl topic = this.topic;
        ByteBuffer payload = this.payload;
        MqttQos qos = this.qos;
        boolean retain = this.retain;
        long messageExpiryInterval = this.messageExpiryInterval;
        Mqtt5PayloadFormatIndicator payloadFormatIndicator = this.payloadFormatIndicator;
        Utf8Text contentType = this.contentType;
        TopicImpl responseTopic = this.responseTopic;
        ByteBuffer correlationData = this.correlationData;
        UserProperties userProperties = this.getUserProperties();
        // The new message holds the very same references, buffers included, so later changes to
        // buffer contents or positions show through both messages.
        return new Publish(topic, payload, qos, retain, messageExpiryInterval, payloadFormatIndicator, contentType, responseTopic, correlationData, userProperties);
    }

    @Override
    protected String describeFields() {
        // Buffers are shown by their remaining byte count rather than their content; for example,
        // a buffer with 12 bytes left prints as payload=12byte. The superclass's fields follow,
        // joined through TextUtil.prepend with a comma.
        return "topic=" + this.topic + (this.payload == null ? "" : ", payload=" + this.payload.remaining() + "byte") + ", qos=" + this.qos + ", retain=" + this.retain + (this.messageExpiryInterval == Long.MAX_VALUE ? "" : ", messageExpiryInterval=" + this.messageExpiryInterval) + (this.payloadFormatIndicator == null ? "" : ", payloadFormatIndicator=" + this.payloadFormatIndicator) + (this.contentType == null ? "" : ", contentType=" + this.contentType) + (this.responseTopic == null ? "" : ", responseTopic=" + this.responseTopic) + (this.correlationData == null ? "" : ", correlationData=" + this.correlationData.remaining() + "byte") + TextUtil.prepend(", ", super.describeFields());
    }

    @Override
    public String toString() {
        return "MqttPublish{" + this.describeFields() + '}';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Publish)) {
            return false;
        } else {
            Publish that = (Publish) other;
            // Calling that.canEqual(this) means a Publish and a WillPublish never compare equal in
            // either direction. partialEquals compares the superclass's properties. Topic and qos
            // are dereferenced directly, while the optional fields go through Objects.equals.
            // Buffers compare by their remaining content, and the enum fields by identity.
            return that.canEqual(this) && partialEquals(that) && this.topic.equals(that.topic) && Objects.equals(this.payload, that.payload) && this.qos == that.qos && this.retain == that.retain && this.messageExpiryInterval == that.messageExpiryInterval && this.payloadFormatIndicator == that.payloadFormatIndicator && Objects.equals(this.contentType, that.contentType) && Objects.equals(this.responseTopic, that.responseTopic) && Objects.equals(this.correlationData, that.correlationData);
        }
    }

    protected boolean canEqual(Object other) {
        return other instanceof Publish;
    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with each field, multiplying by 31 at every step, in the
        // same order that equals compares them, so equal messages hash alike. Nullable fields go
        // through Objects.hashCode.
        int result = partialHashCode();
        result = result * 31 + this.topic.hashCode();
        result = result * 31 + Objects.hashCode(this.payload);
        result = result * 31 + this.qos.hashCode();
        result = result * 31 + Boolean.hashCode(this.retain);
        result = result * 31 + Long.hashCode(this.messageExpiryInterval);
        result = result * 31 + Objects.hashCode(this.payloadFormatIndicator);
        result = result * 31 + Objects.hashCode(this.contentType);
        result = result * 31 + Objects.hashCode(this.responseTopic);
        result = result * 31 + Objects.hashCode(this.correlationData);
        return result;
    }

    @Override
    public Mqtt5MessageType getMessageType() {
        return PublishType.messageType();
    }

}
