/*
 * Computes how many bytes MQTT 5 properties take and writes them into a Netty ByteBuf as an
 * identifier byte followed by the value. Each size helper skips a property under the same
 * condition as its writer: the value is null, or it equals the default. Because of this, summing
 * sizes for a set of arguments gives exactly the bytes the writers emit for the same arguments. If
 * a skip condition changes on one side only, a declared length will no longer match the written
 * bytes.
 */
package o;

import com.hivemq.client.internal.mqtt.datatypes.MqttBinaryData;
import com.hivemq.client.internal.mqtt.datatypes.MqttUtf8StringImpl;
import com.hivemq.client.internal.mqtt.datatypes.MqttVariableByteInteger;
import com.hivemq.client.mqtt.mqtt5.message.publish.Mqtt5PayloadFormatIndicator;

import io.netty.buffer.ByteBuf;

import java.nio.ByteBuffer;

// Sizes and writers for identifier-prefixed properties; each size includes the one-byte identifier.
final class FieldCodec {
   static int sizeOf(MqttUtf8StringImpl property) {
      return property.encodedLength() + 1;
   }

   static int sizeOfOptional(MqttUtf8StringImpl property) {
      return property == null ? 0 : sizeOf(property);
   }

   static int sizeOfOptional(ByteBuffer data) {
      // Size of the length-prefixed binary encoding plus the identifier byte; a null buffer means
      // the property is absent and costs nothing.
      return data == null ? 0 : MqttBinaryData.encodedLength(data) + 1;
   }

   static int sizeOf(int value) {
      // Variable byte integers grow with the value: 0–127 take one byte and 128–16383 take two, so
      // 200 gives 2 + 1 = 3.
      return MqttVariableByteInteger.encodedLength(value) + 1;
   }

   static int sizeOfIfChanged(int value, int defaultValue) {
      return value == defaultValue ? 0 : sizeOf(value);
   }

   static void writeMessage(int identifier, MqttUtf8StringImpl property, ByteBuf out) {
      out.writeByte(identifier);
      property.encode(out);
   }

   static void writeOptionalMessage(int identifier, MqttUtf8StringImpl property, ByteBuf out) {
      if (property != null) {
         writeMessage(identifier, property, out);
      }

   }

   static void writeOptionalBytes(int identifier, ByteBuffer data, ByteBuf out) {
      if (data != null) {
         out.writeByte(identifier);
         MqttBinaryData.encode(data, out);
      }

   }

   static void writeOptionalIndicator(int identifier, Mqtt5PayloadFormatIndicator indicator, ByteBuf out) {
      if (indicator != null) {
         out.writeByte(identifier);
         // A single code byte follows the identifier, which matches the 2 returned by
         // sizeOfIndicator.
         out.writeByte(indicator.getCode());
      }

   }

   static void writeBooleanIfChanged(int identifier, boolean value, boolean defaultValue, ByteBuf out) {
      if (value != defaultValue) {
         out.writeByte(identifier);
         out.writeByte(value ? 1 : 0);
      }

   }

   static void writeShortIfChanged(int identifier, int value, int defaultValue, ByteBuf out) {
      if (value != defaultValue) {
         out.writeByte(identifier);
         out.writeShort(value);
      }

   }

   static void writeIntIfChanged(int identifier, long value, long defaultValue, ByteBuf out) {
      if (value != defaultValue) {
         out.writeByte(identifier);
         // Only the low 32 bits are written, so 4294967295 casts to -1 and still produces the four
         // 0xFF bytes.
         out.writeInt((int)value);
      }

   }

   static void writeVarint(int identifier, int value, ByteBuf out) {
      out.writeByte(identifier);
      MqttVariableByteInteger.encode(value, out);
   }

   /**
    * The int value is widened for the comparison, so a default outside the int range never matches
    * and the property is always written.
    */
   static void writeVarintIfChanged(int identifier, int value, long defaultValue, ByteBuf out) {
      if (value != defaultValue) {
         writeVarint(identifier, value, out);
      }

   }

   static int sizeOfIndicator(Mqtt5PayloadFormatIndicator indicator) {
      // Identifier byte plus one code byte.
      return indicator == null ? 0 : 2;
   }

   static int sizeOfIntIfChanged(long value, long defaultValue) {
      // Identifier byte plus the four-byte int written by writeIntIfChanged.
      return value == defaultValue ? 0 : 5;
   }

   static int sizeOfShortIfChanged(int value, int defaultValue) {
      // Identifier byte plus the two-byte short.
      return value == defaultValue ? 0 : 3;
   }

   static int sizeOfBooleanIfChanged(boolean value, boolean defaultValue) {
      // Identifier byte plus the single 0/1 byte.
      return value == defaultValue ? 0 : 2;
   }
}
