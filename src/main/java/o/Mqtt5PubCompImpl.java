/*
 * MQTT 5 PUBCOMP message built from a packet identifier, a reason code, an optional reason string
 * and user properties. Equality and hashing come from the superclass's partial helpers after an
 * exact-type check, and toString wraps the superclass attribute text.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.MqttMessageWithUserProperties;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubComp;
import com.hivemq.client.mqtt.mqtt5.message.publish.pubcomp.Mqtt5PubCompReasonCode;

public class Mqtt5PubCompImpl
  extends MqttMessageWithUserProperties.WithReason.WithCode.WithId<Mqtt5PubCompReasonCode>
  implements Mqtt5PubComp
{
  /**
   * SUCCESS is the reason code used as this message's default.
   */
  public static final Mqtt5PubCompReasonCode DEFAULT_REASON_CODE;
  
  static
  {
    Mqtt5PubCompReasonCode reasonCode = Mqtt5PubCompReasonCode.SUCCESS;
    DEFAULT_REASON_CODE = reasonCode;
  }
  
  public Mqtt5PubCompImpl(int packetIdentifier, Mqtt5PubCompReasonCode reasonCode, MqttUtf8StringImpl insets, MqttUserPropertiesImpl impl)
  {
    super(packetIdentifier, reasonCode, insets, impl);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    // The instanceof check keeps a PUBCOMP from equalling other message types that share the same
    // superclass fields.
    if (!(other instanceof Mqtt5PubCompImpl)) {
      return false;
    }
    // Equality delegates to the superclass's field comparison, which hashCode mirrors through
    // partialHashCode, so equal messages hash alike.
    return super.partialEquals((Mqtt5PubCompImpl)other);
  }
  
  @Override
  public Mqtt5MessageType getType()
  {
    // The type comes from the Mqtt5PubComp interface's default method.
    return Mqtt5PubComp.super.getType();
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
    // Example shape: MqttPubComp{attributes from toAttributeString}.
    builder.append("MqttPubComp{");
    builder.append(toAttributeString());
    builder.append("}");
    return builder.toString();
  }
}
