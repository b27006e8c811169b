/*
 * Collects the fields of an MQTT 5 DISCONNECT message and turns them into an MqttDisconnect
 * through build(). A fresh builder starts from the default disconnect's reason code, a session
 * expiry interval of -1 and no user properties. The copy constructor starts from the raw values of
 * an existing message, so single fields can be changed. The server reference has no setter here,
 * so it is set only by that constructor. Setters return self(), so chained calls keep the concrete
 * builder type; Default is the concrete subclass and returns itself.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttUserPropertiesImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.message.disconnect.MqttDisconnect;
import com.hivemq.client.internal.util.Checks;
import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

public abstract class AbstractMqtt5DisconnectBuilder<B extends AbstractMqtt5DisconnectBuilder<B>> {
   private Mqtt5DisconnectReasonCode reasonCode;
   private long sessionExpiryInterval;
   private MqttUtf8StringImpl serverReference;
   private MqttUtf8StringImpl reasonString;
   private MqttUserPropertiesImpl userProperties;

   AbstractMqtt5DisconnectBuilder() {
      this.reasonCode = MqttDisconnect.DEFAULT.getReasonCode();
      this.sessionExpiryInterval = -1L;
      this.userProperties = MqttUserPropertiesImpl.NO_USER_PROPERTIES;
   }

   /**
    * Uses the raw getters, so values left unset in the source message stay unset in the copy.
    */
   AbstractMqtt5DisconnectBuilder(MqttDisconnect properties) {
      this.reasonCode = properties.getReasonCode();
      this.sessionExpiryInterval = properties.getRawSessionExpiryInterval();
      this.serverReference = properties.getRawServerReference();
      this.reasonString = properties.getRawReasonString();
      this.userProperties = properties.getUserProperties();
   }

   public B reasonCode(Mqtt5DisconnectReasonCode reasonCode) {
      this.reasonCode = Preconditions.notNull(reasonCode, "Reason Code");
      return this.self();
   }

   public B sessionExpiryInterval(long sessionExpiryInterval) {
      this.sessionExpiryInterval = Checks.unsignedInt(sessionExpiryInterval, "Session expiry interval");
      return this.self();
   }

   public B reasonString(String reasonString) {
      this.reasonString = MqttUtf8StringImpl.of(reasonString);
      return this.self();
   }

   public MqttDisconnect build() {
      return new MqttDisconnect(this.reasonCode, this.sessionExpiryInterval, this.serverReference, this.reasonString, this.userProperties);
   }

   /**
    * Lets the shared setters return B rather than the abstract type, so subclass methods stay
    * reachable in a call chain.
    */
   abstract B self();

   public static class Default extends AbstractMqtt5DisconnectBuilder<Default> {
      public Default() {
      }

      Default(MqttDisconnect properties) {
         super(properties);
      }

      @Override
      Default self() {
         return this;
      }
   }
}
