/*
 * Holds an MQTT 5 DISCONNECT message built on the HiveMQ client types. The reason code, reason
 * string and user properties go to the parent class, while the session expiry interval and server
 * reference are kept here. An expiry of -1 and a null server reference mean the value is not set,
 * as DEFAULT and toAttributeString show.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

import java.util.Objects;

public class DisconnectMessage extends PropertiesMessage.WithReasonString.WithReasonCode<Mqtt5DisconnectReasonCode> implements Disconnect {

    /**
     * Shared instance with the parent's default reason code, no expiry interval, no server
     * reference, no reason string and empty user properties.
     */
    public static final DisconnectMessage DEFAULT =
            new DisconnectMessage(DisconnectMessage.DEFAULT_REASON_CODE, -1, null, null, UserProperties.EMPTY);

    /**
     * -1 stands for no interval, and toAttributeString then leaves it out.
     */
    private final long sessionExpiryInterval;

    /**
     * Null when the message carries no server reference.
     */
    private final EncodedUtf8String serverReference;

    @Override
    public Mqtt5DisconnectReasonCode getReasonCode() {
        return super.getCode();
    }

    public DisconnectMessage(
            final Mqtt5DisconnectReasonCode reasonCode, final long sessionExpiryInterval,
            final EncodedUtf8String serverReference, final EncodedUtf8String reasonString,
            final UserProperties userProperties) {
        super(reasonCode, reasonString, userProperties);
        this.sessionExpiryInterval = sessionExpiryInterval;
        this.serverReference = serverReference;
    }

    public long getSessionExpiryInterval() {
        return sessionExpiryInterval;
    }

    public EncodedUtf8String getServerReference() {
        return serverReference;
    }

    public DisconnectBuilder.Default toBuilder() {
        return new DisconnectBuilder.Default(this);
    }

    @Override
    protected String toAttributeString() {
        // Example: reason code NORMAL_DISCONNECTION, expiry 30 and no server reference give
        // "reasonCode=NORMAL_DISCONNECTION, sessionExpiryInterval=30", followed by the parent's
        // attributes joined through StringUtil.prepend with ", ".
        return "reasonCode=" + getCode() + (sessionExpiryInterval == -1 ? "" : ", sessionExpiryInterval=" +
        sessionExpiryInterval) + (serverReference != null? ", serverReference="+serverReference: "") + StringUtil.prepend(", ", super.toAttributeString());
    }

    @Override
    public String toString() {
        return "MqttDisconnect{" + toAttributeString() + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DisconnectMessage)) return false;
        DisconnectMessage that = (DisconnectMessage) o;
        // canEqual is checked first, then the reason code, expiry interval and server reference
        // are compared, and a null server reference matches only another null.
        return canEqual(that) && Objects.equals(getCode(), that.getCode()) &&
        sessionExpiryInterval == that.sessionExpiryInterval &&
        Objects.equals(serverReference, that.serverReference);
    }

    @Override
    public int hashCode() {
        // Starts from the parent's reasonCodeHashCode and folds in the expiry interval and the
        // server reference with the usual 31 multiplier.
        int result = reasonCodeHashCode();
        result = 31 * result + Long.hashCode(sessionExpiryInterval);
        result = 31 * result + Objects.hashCode(serverReference);
        return result;
    }

    @Override
    public Mqtt5MessageType getType() {
        return MessageTypes.disconnect();
    }

}
