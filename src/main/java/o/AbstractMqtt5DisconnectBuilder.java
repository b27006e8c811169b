package o;

import com.hivemq.client.mqtt.mqtt5.message.disconnect.Mqtt5DisconnectReasonCode;

public abstract class AbstractMqtt5DisconnectBuilder<B extends AbstractMqtt5DisconnectBuilder<B>> {
   private Mqtt5DisconnectReasonCode reasonCode;
   private long sessionExpiryInterval;
   /**
    * No setter here; stays null unless copied from existing properties.
    */
   private MqttUtf8String serverReference;
   private MqttUtf8String reasonString;
   private Mqtt5UserProperties userProperties;

   AbstractMqtt5DisconnectBuilder() {
      this.reasonCode = Mqtt5DisconnectProperties.DEFAULT_REASON_CODE;
      // -1 marks the interval as not set. It reaches build() only from here or from copied
      // properties, because the setter goes through a non-negative check.
      this.sessionExpiryInterval = -1L;
      this.userProperties = Mqtt5UserProperties.NO_USER_PROPERTIES;
   }

   /**
    * Copies every field, so a builder started from existing properties rebuilds them unchanged
    * until a setter is called.
    */
   AbstractMqtt5DisconnectBuilder(Mqtt5DisconnectProperties properties) {
      this.reasonCode = properties.getReasonCode();
      this.sessionExpiryInterval = properties.getSessionExpiryInterval();
      this.serverReference = properties.getServerReference();
      this.reasonString = properties.getReasonString();
      this.userProperties = properties.getUserProperties();
   }

   public B reasonCode(Mqtt5DisconnectReasonCode reasonCode) {
      this.reasonCode = Preconditions.notNull(reasonCode, "Reason Code");
      return this.self();
   }

   public B sessionExpiryInterval(long sessionExpiryInterval) {
      this.sessionExpiryInterval = Preconditions.nonNegative(sessionExpiryInterval, "Session expiry interval");
      return this.self();
   }

   public B reasonString(String reasonString) {
      this.reasonString = MqttUtf8Strings.of(reasonString);
      return this.self();
   }

   public Mqtt5DisconnectProperties build() {
      return new Mqtt5DisconnectProperties(this.reasonCode, this.sessionExpiryInterval, this.serverReference, this.reasonString, this.userProperties);
   }

   /**
    * Returns this as B, so chained calls keep the concrete builder type.
    */
   abstract B self();

   public static class Default extends AbstractMqtt5DisconnectBuilder<Default> {
      public Default() {
      }

      Default(Mqtt5DisconnectProperties properties) {
         super(properties);
      }

      @Override
      Default self() {
         return this;
      }
   }
}
