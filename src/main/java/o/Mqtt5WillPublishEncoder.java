/*
 * Encodes the will context as a single CONNECT-type packet into a buffer sized exactly to it.
 * encodeWill first measures three sections (topicLength, propertiesLength and willPublishLength)
 * and combines them into a remaining length. If the resulting packet exceeds the context's maximum
 * packet size, it shrinks the properties once by leaving out the payload bytes. The reduction
 * count it settles on is passed down to the writers, so the bytes written match the bytes
 * measured. Writing runs in order: header, flags and properties, then topic, the will publish
 * section and the credentials.
 */
package o;

import com.hivemq.client.mqtt.exceptions.MqttEncodeException;
import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

@SingleInstance
public class Mqtt5WillPublishEncoder extends MqttMessageEncoder {
   /**
    * The first header byte is the CONNECT message type code shifted into the upper four bits, with
    * the lower four bits left zero.
    */
   private static final int HEADER = Mqtt5MessageType.CONNECT.getCode() << 4;

   @Override
   protected ByteBuf encode(MqttMessage message, EncoderContext context) {
      return this.encodeWill((WillContext)message, context);
   }

   @Injected
   Mqtt5WillPublishEncoder(WillPropertyWriter propertyWriter) {
   }

   protected ByteBuf encodeWill(WillContext willContext, EncoderContext context) {
      int propertiesLength = propertiesLength(willContext);
      int willPublishLength = willPublishLength(willContext);
      int topicLength = topicLength(willContext);
      int remainingLength = remainingLength(topicLength, propertiesLength, willPublishLength);
      int packetLength = MqttEncoderUtil.bytesNeeded(remainingLength);
      // reductions counts how many shrink steps were applied; zero means the properties are
      // written in full.
      int reductions = 0;

      // drops optional properties step by step until the packet fits the maximum size
      for(; packetLength > context.maxPacketSize(); packetLength = MqttEncoderUtil.bytesNeeded(remainingLength)) {
         ++reductions;
         // At the first step the payload bytes are subtracted from the properties length. A second
         // step returns -1, so at most one reduction is tried before giving up.
         propertiesLength = reducePropertiesLength(willContext, propertiesLength, reductions);
         // A negative length means nothing more can be dropped. The exception reports the last
         // oversized packet length against the limit.
         if (propertiesLength < 0) {
            throw MqttEncoderUtil.exceeded(willContext, packetLength, context.maxPacketSize());
         }

         remainingLength = remainingLength(topicLength, propertiesLength, willPublishLength);
      }

      return this.writeWill(willContext, context, packetLength, remainingLength, propertiesLength, willPublishLength, reductions);
   }

   private ByteBuf writeWill(WillContext willContext, EncoderContext context, int packetLength, int remainingLength, int propertiesLength, int willPublishLength, int reductions) {
      // Initial and maximum capacity are both packetLength, so the buffer cannot grow. Any
      // mismatch between the measured and written sizes makes a write past the limit throw.
      ByteBuf buffer = context.getAllocator().ioBuffer(packetLength, packetLength);
      this.writeWillPacket(willContext, buffer, remainingLength, propertiesLength, willPublishLength, reductions);
      return buffer;
   }

   private static int remainingLength(int topicLength, int propertiesLength, int willPublishLength) {
      // Example: topicLength 40, propertiesLength 12 and no will publish (willPublishLength -1)
      // give 40 + encodedLength(12); the -1 adds nothing.
      return topicLength + MqttEncoderUtil.encodedLength(propertiesLength) + (willPublishLength == -1 ? 0 : MqttEncoderUtil.encodedLength(willPublishLength));
   }

   private static int topicLength(WillContext willContext) {
      ConnectProperties properties = willContext.getProperties();
      // The length starts from the topic's encoded size plus a fixed 10. It then adds the optional
      // username and password and, when a will publish is set, its user properties and payload,
      // which writePayload writes after the will publish length prefix.
      int length = willContext.getTopic().encodedLength() + 10;
      SimpleAuth simpleAuth = properties.getSimpleAuth();
      if (simpleAuth != null) {
         length = length + MqttEncoderUtil.nullableEncodedLength(simpleAuth.getUsername()) + MqttEncoderUtil.nullableBinaryEncodedLength(simpleAuth.getPassword());
      }

      WillPublish willPublish = properties.getWillPublish();
      return willPublish != null ? length + willPublish.getUserProperties().encodedLength() + MqttEncoderUtil.nullableEncodedLength(willPublish.getPayload()) : length;
   }

   /**
    * Measures the properties block: the session expiry, the option properties (only when options
    * differ from ConnectOptions.EMPTY), the payload bytes and, when enhanced auth is present, its
    * method and data. Each property is measured against the same default value that
    * writeWillProperties passes when encoding it.
    */
   private static int propertiesLength(WillContext willContext) {
      ConnectProperties properties = willContext.getProperties();
      int length = MqttProperties.longPropertyLength(properties.getSessionExpiryInterval(), 0L) + 0;
      ConnectOptions options = properties.getOptions();
      int withOptions = (options != ConnectOptions.EMPTY
            ? length + MqttProperties.intPropertyLength(options.getReceiveMaximum(), 65535)
            + MqttProperties.longPropertyLength(options.getMaximumPacketSize(), 268435460L)
            + MqttProperties.intPropertyLength(options.getTopicAliasMaximum(), 0)
            + MqttProperties.booleanPropertyLength(options.isRequestResponseInformation(), false)
            + MqttProperties.booleanPropertyLength(options.isRequestProblemInformation(), true) : length) + willContext.getPayloadBytes().length();
      EnhancedAuth enhancedAuth = willContext.getEnhancedAuth();
      return enhancedAuth != null
            ? withOptions + MqttProperties.stringPropertyLength(enhancedAuth.getAuthMethod())
            + MqttProperties.binaryPropertyLength(enhancedAuth.getAuthData()) : withOptions;
   }

   private static int reducePropertiesLength(WillContext willContext, int length, int reductions) {
      switch(reductions) {
      case 0:
         return length;
      case 1:
         // Example: a properties length of 120 with 100 payload bytes becomes 20. This matches
         // writeWillProperties, which skips the payload bytes once reductions is non-zero.
         return length - willContext.getPayloadBytes().length();
      default:
         return -1;
      }
   }

   /**
    * Returns -1 when there is no will publish, which remainingLength treats as an absent section.
    * Otherwise the length covers the property writer output, the payload bytes and the message
    * expiry that writePayload places under its length prefix.
    */
   private static int willPublishLength(WillContext willContext) {
      WillPublishInfo willPublish = willContext.getProperties().getWillPublish();
      if (willPublish == null) {
         return -1;
      } else {
         int length = WillPropertyWriter.encodedLength(willPublish) + willPublish.getPayloadBytes().length() + MqttProperties.longPropertyLength(willPublish.getMessageExpiryInterval(), 0L);
         // An oversized will publish section fails here, before any buffer is allocated, and never
         // reaches the reduction loop.
         if (!MqttFixedHeader.isValidRemainingLength(length)) {
            throw new MqttEncodeException("Will properties exceeded maximum length.");
         }

         return length;
      }
   }

   /**
    * The fixed header must come first, and the flags byte must precede the credentials and will
    * section whose presence it records.
    */
   private void writeWillPacket(WillContext willContext, ByteBuf buffer, int remainingLength, int propertiesLength, int willPublishLength, int reductions) {
      writeHeader(buffer, remainingLength);
      writeWillFlags(willContext, buffer, propertiesLength, reductions);
      this.writeTopicAndPayload(willContext, buffer, willPublishLength);
   }

   private static void writeHeader(ByteBuf buffer, int remainingLength) {
      buffer.writeByte(HEADER);
      MqttFixedHeader.writeRemainingLength(remainingLength, buffer);
   }

   private static void writeWillFlags(WillContext willContext, ByteBuf buffer, int propertiesLength, int reductions) {
      ConnectProperties properties = willContext.getProperties();
      MqttPropertyLength.WRITER.write(buffer);
      buffer.writeByte(5);
      SimpleAuth simpleAuth = properties.getSimpleAuth();
      // Flag bits: 128 when a username is present, 64 for a password, 32 for a retained will
      // publish, the QoS code shifted left by 3, 4 when a will publish exists, and 2 from
      // isWillRetain. Example: username and password plus a will publish with QoS code 1, not
      // retained, and isWillRetain false give 128|64 = 192, then 8|192|4 = 204.
      int flags = 0;
      if (simpleAuth != null) {
         if (simpleAuth.getUsername() != null) {
            flags = 128;
         }

         if (simpleAuth.getPassword() != null) {
            flags |= 64;
         }
      }

      WillPublish willPublish = properties.getWillPublish();
      if (willPublish != null) {
         if (willPublish.isRetain()) {
            flags |= 32;
         }

         flags = willPublish.getQos().getCode() << 3 | flags | 4;
      }

      buffer.writeByte(properties.isWillRetain() ? flags | 2 : flags);
      // writeShort keeps only the low 16 bits of the keep-alive value.
      buffer.writeShort(properties.getKeepAlive());
      writeWillProperties(willContext, buffer, propertiesLength, reductions);
   }

   private static void writeWillProperties(WillContext willContext, ByteBuf buffer, int propertiesLength, int reductions) {
      ConnectProperties properties = willContext.getProperties();
      // The properties block opens with its own length prefix, written by the same routine as the
      // packet's remaining length, and sized by propertiesLength after any reduction.
      MqttFixedHeader.writeRemainingLength(propertiesLength, buffer);
      MqttProperties.encodeLongProperty(17, properties.getSessionExpiryInterval(), 0L, buffer);
      EnhancedAuth enhancedAuth = willContext.getEnhancedAuth();
      if (enhancedAuth != null) {
         MqttProperties.encodeStringProperty(21, enhancedAuth.getAuthMethod(), buffer);
         MqttProperties.encodeBinaryProperty(22, enhancedAuth.getAuthData(), buffer);
      }

      ConnectOptions options = properties.getOptions();
      if (options != ConnectOptions.EMPTY) {
         MqttProperties.encodeIntProperty(33, options.getReceiveMaximum(), 65535, buffer);
         MqttProperties.encodeLongProperty(39, options.getMaximumPacketSize(), 268435460L, buffer);
         MqttProperties.encodeIntProperty(34, options.getTopicAliasMaximum(), 0, buffer);
         MqttProperties.encodeBooleanProperty(25, options.isRequestResponseInformation(), false, buffer);
         MqttProperties.encodeBooleanProperty(23, options.isRequestProblemInformation(), true, buffer);
      }

      // Payload bytes are written only when no reduction happened, matching the length that
      // reducePropertiesLength subtracted.
      if (reductions == 0) {
         willContext.getPayloadBytes().writeTo(buffer);
      }
   }

   /**
    * Writes the topic, then the will publish section, then the username and password, the same
    * parts whose sizes topicLength and willPublishLength summed.
    */
   private void writeTopicAndPayload(WillContext willContext, ByteBuf buffer, int willPublishLength) {
      ConnectProperties properties = willContext.getProperties();
      willContext.getTopic().encode(buffer);
      writePayload(properties, buffer, willPublishLength);
      SimpleAuth simpleAuth = properties.getSimpleAuth();
      if (simpleAuth != null) {
         MqttEncoderUtil.encodeNullableString(simpleAuth.getUsername(), buffer);
         MqttEncoderUtil.encodeNullableBinary(simpleAuth.getPassword(), buffer);
      }
   }

   private static void writePayload(ConnectProperties properties, ByteBuf buffer, int willPublishLength) {
      WillPublishInfo willPublish = properties.getWillPublish();
      if (willPublish != null) {
         // The prefix covers only the writer output, payload bytes and message expiry measured by
         // willPublishLength. The user properties and payload written after them were counted in
         // topicLength.
         MqttFixedHeader.writeRemainingLength(willPublishLength, buffer);
         WillPropertyWriter.write(willPublish, buffer);
         willPublish.getPayloadBytes().writeTo(buffer);
         MqttProperties.encodeLongProperty(24, willPublish.getMessageExpiryInterval(), 0L, buffer);
         willPublish.getUserProperties().encode(buffer);
         MqttEncoderUtil.encodeNullable(willPublish.getPayload(), buffer);
      }
   }
}
