package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

/**
 * A PUBCOMP message carrying a packet identifier and a reason code.
 */
public class setRoleDescription
  extends removeAction.WithReason.WithCode.WithId<Mqtt5PubCompReasonCode>
  implements getVerticalDirection
{
  public static final Mqtt5PubCompReasonCode DEFAULT_REASON_CODE;
  
  static
  {
    // SUCCESS is the default reason code.
    Mqtt5PubCompReasonCode reasonCode = Mqtt5PubCompReasonCode.SUCCESS;
    DEFAULT_REASON_CODE = reasonCode;
  }
  
  public setRoleDescription(int packetIdentifier, Mqtt5PubCompReasonCode reasonCode, getVisibleInsets insets, WindowInsetsCompat$BuilderImpl29 impl)
  {
    super(packetIdentifier, reasonCode, insets, impl);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // Equality and the hash both use the inherited partial fields, so the two stay consistent.
    if (!(other instanceof setRoleDescription)) {
      return false;
    }
    return super.partialEquals((setRoleDescription)other);
  }
  
  @Override
  public Mqtt5MessageType getMessageType()
  {
    return CheckedTextViewCompat.getMessageType();
  }
  
  @Override
  public int hashCode()
  {
    return super.partialHashCode();
  }
  
  @Override
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    // Produces text shaped like "MqttPubComp{attributes}".
    builder.append("MqttPubComp{");
    builder.append(toAttributeString());
    builder.append("}");
    return builder.toString();
  }
}
