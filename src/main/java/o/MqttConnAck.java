/*
 * Models a received MQTT 5 CONNACK as an immutable value. The constructor hands the reason code,
 * reason string and user properties to the superclass and keeps the other connack fields itself.
 * valueOf builds a comma-separated field list that leaves out absent values (a -1 number, a null
 * reference, or restrictions equal to setFocused.values), then appends the inherited text.
 * toString wraps that list in "MqttConnAck{...}". equals and hashCode start from inherited members
 * and then cover every field declared here, so the two stay consistent.
 */
package o;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;
import com.hivemq.client.mqtt.mqtt5.message.connect.connack.Mqtt5ConnAckReasonCode;

import java.util.Objects;

public class MqttConnAck extends removeAction.values.valueOf<Mqtt5ConnAckReasonCode> implements setMaximumEdges {
   private final setSystemGestureInsets Instrument;
   /**
    * Session expiry interval; -1 marks it as absent, and valueOf then omits it.
    */
   private final long toString;
   private final getVisibleInsets $values;
   /**
    * May be null, in which case valueOf leaves out the enhancedAuth entry.
    */
   private final Mqtt5EnhancedAuth valueOf;
   private final getVisibleInsets ah$a;
   /**
    * Must be non-null, because equals and hashCode call methods on it directly. The instance
    * setFocused.values is treated as the default, which valueOf does not print.
    */
   private final setFocused values;
   /**
    * Server keep-alive; -1 marks it as absent for valueOf.
    */
   private final int InstrumentAction;
   private final boolean ag$a;

   public MqttConnAck(Mqtt5ConnAckReasonCode reasonCode, boolean sessionPresent, long sessionExpiryInterval, int serverKeepAlive, setSystemGestureInsets assignedClientIdentifier, Mqtt5EnhancedAuth enhancedAuth, setFocused restrictions, getVisibleInsets responseInformation, getVisibleInsets serverReference, getVisibleInsets reasonString, WindowInsetsCompat$BuilderImpl29 userProperties) {
      // reasonString and userProperties get no fields in this class; only the superclass keeps
      // them.
      super(reasonCode, reasonString, userProperties);
      this.ag$a = sessionPresent;
      this.toString = sessionExpiryInterval;
      this.InstrumentAction = serverKeepAlive;
      this.Instrument = assignedClientIdentifier;
      this.valueOf = enhancedAuth;
      this.values = restrictions;
      this.$values = responseInformation;
      this.ah$a = serverReference;
   }

   public boolean HaptikSDK$e() {
      return this.ag$a;
   }

   public long invoke() {
      return this.toString;
   }

   public int ag$a() {
      return this.InstrumentAction;
   }

   public setSystemGestureInsets Instrument() {
      return this.Instrument;
   }

   public Mqtt5EnhancedAuth ah$b() {
      return this.valueOf;
   }

   public setFocused HaptikSDK$c() {
      return this.values;
   }

   @Override
   public Mqtt5ConnAckReasonCode HaptikSDK$b() {
      return super.HaptikSDK$a();
   }

   @Override
   protected String valueOf() {
      StringBuilder builder = new StringBuilder();
      builder.append("reasonCode=");
      builder.append(this.HaptikSDK$a());
      builder.append(", sessionPresent=");
      builder.append(this.ag$a);
      // Example: sessionPresent true, expiry -1, keep-alive 60, all references null and default
      // restrictions give "reasonCode=SUCCESS, sessionPresent=true, serverKeepAlive=60", followed
      // by the inherited part.
      boolean hasSessionExpiryInterval = this.toString != -1L;

      String empty = "";
      StringBuilder part;
      String text;
      if (hasSessionExpiryInterval) {
         part = new StringBuilder();
         part.append(", sessionExpiryInterval=");
         part.append(this.toString);
         text = part.toString();
      } else {
         text = "";
      }

      builder.append(text);
      // The int field is widened to long for this test, so -1 is the same absent marker as for the
      // expiry interval.
      if (this.InstrumentAction == -1L) {
         text = empty;
      } else {
         part = new StringBuilder();
         part.append(", serverKeepAlive=");
         part.append(this.InstrumentAction);
         text = part.toString();
      }

      builder.append(text);
      if (this.Instrument == null) {
         text = empty;
      } else {
         part = new StringBuilder();
         part.append(", assignedClientIdentifier=");
         part.append(this.Instrument);
         text = part.toString();
      }

      builder.append(text);
      if (this.valueOf == null) {
         text = empty;
      } else {
         part = new StringBuilder();
         part.append(", enhancedAuth=");
         part.append(this.valueOf);
         text = part.toString();
      }

      builder.append(text);
      // This is an identity test: only that exact instance is skipped, and an equal but distinct
      // restrictions object is still printed.
      if (this.values == setFocused.values) {
         text = empty;
      } else {
         part = new StringBuilder();
         part.append(", restrictions=");
         part.append(this.values);
         text = part.toString();
      }

      builder.append(text);
      if (this.$values == null) {
         text = empty;
      } else {
         part = new StringBuilder();
         part.append(", responseInformation=");
         part.append(this.$values);
         text = part.toString();
      }

      builder.append(text);
      String serverReferenceText = empty;
      if (this.ah$a != null) {
         part = new StringBuilder();
         part.append(", serverReference=");
         part.append(this.ah$a);
         serverReferenceText = part.toString();
      }

      builder.append(serverReferenceText);
      // The inherited fields come last, passed to isFullScreen.InstrumentAction together with the
      // ", " separator.
      builder.append(isFullScreen.InstrumentAction(", ", super.valueOf()));
      return builder.toString();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("MqttConnAck{");
      builder.append(this.valueOf());
      builder.append('}');
      return builder.toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MqttConnAck)) {
         return false;
      } else {
         MqttConnAck that = (MqttConnAck)other;
         boolean result = false;
         // Own fields are compared only after the inherited InstrumentAction(that) check passes.
         // Nullable references go through Objects.equals, and restrictions through its own equals.
         if (this.InstrumentAction(that)) {
            if (this.ag$a == that.ag$a) {
               if (this.toString == that.toString) {
                  if (this.InstrumentAction == that.InstrumentAction) {
                     if (Objects.equals(this.Instrument, that.Instrument)) {
                        if (Objects.equals(this.valueOf, that.valueOf)) {
                           if (this.values.equals(that.values)) {
                              if (Objects.equals(this.$values, that.$values)) {
                                 if (Objects.equals(this.ah$a, that.ah$a)) {
                                    result = true;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }

         return result;
      }
   }

   @Override
   public int hashCode() {
      // Seeded with the method $values(), not the responseInformation field of the same name. It
      // then folds in each field that equals compares, using the usual multiply-by-31 step.
      return (((((((this.$values() * 31 + Boolean.hashCode(this.ag$a)) * 31 + Long.hashCode(this.toString)) * 31 + this.InstrumentAction) * 31 + Objects.hashCode(this.Instrument)) * 31 + Objects.hashCode(this.valueOf)) * 31 + this.values.hashCode()) * 31 + Objects.hashCode(this.$values)) * 31 + Objects.hashCode(this.ah$a);
   }

   @Override
   public Mqtt5MessageType x_() {
      return setMaximumVelocity.values();
   }
}
