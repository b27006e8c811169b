package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubrec.Mqtt5PubRecReasonCode;

import o.AutoScrollHelper$ScrollAnimationRunnable;
import o.WindowInsetsCompat$BuilderImpl29;
import o.getCheckMarkTintList;
import o.getVisibleInsets;
import o.removeAction;

public class PubRecMessage extends removeAction.values.valueOf.Instrument<Mqtt5PubRecReasonCode> implements AutoScrollHelper$ScrollAnimationRunnable {

    /**
     * Reason code a PUBREC has when nothing else is set.
     */
    public static final Mqtt5PubRecReasonCode DEFAULT_CODE;

    static {
        DEFAULT_CODE = Mqtt5PubRecReasonCode.SUCCESS;
    }

    public PubRecMessage(int i, Mqtt5PubRecReasonCode reasonCode, getVisibleInsets reason, WindowInsetsCompat$BuilderImpl29 properties) {
        super(i, reasonCode, reason, properties);
    }

    @Override
    public String toString() {
        // Wraps the base description in the same "MqttPubRec{...}" shape that SimplePubRec prints.
        return new StringBuilder().append("MqttPubRec{").append(valueOf()).append("}").toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Subclasses also pass this check and are then compared on the inherited fields.
        if (!(obj instanceof PubRecMessage)) {
            return false;
        }
        return InstrumentAction((PubRecMessage) obj);
    }

    @Override
    public int hashCode() {
        // Uses the base hash so that equal messages produce equal hashes.
        return $values();
    }

    @Override
    public Mqtt5MessageType x_() {
        return getCheckMarkTintList.Instrument();
    }
}
