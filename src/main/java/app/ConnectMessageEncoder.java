/*
 * Encodes MQTT 3.1.1 CONNECT packets. remainingLength sizes the packet through sizeOf, and encode
 * writes the fixed header with that length, then the variable header (protocol name, level 4,
 * flags, keep alive), then the payload. sizeOf and the write methods must agree field by field,
 * since the length in the header is taken from sizeOf and not measured from the written bytes.
 */
package app;

import com.hivemq.client.mqtt.mqtt3.message.Mqtt3MessageType;

@SingletonScoped
public class ConnectMessageEncoder extends MessageEncoder {

  /**
   * The CONNECT type code sits in the upper four bits; the lower four header flag bits stay 0.
   */
  private static final int CONNECT_HEADER = (Mqtt3MessageType.CONNECT.getCode() << 4);

  @Override
  int remainingLength(MqttMessage connect) {
    return sizeOf((ConnectMessage) connect);
  }

  @Override
  void encode(MqttMessage connect, OutputBuffer buffer, int remainingLength) {
    write((ConnectMessage) connect, buffer, remainingLength);
  }

  @InjectedConstructor
  ConnectMessageEncoder() {
    super();
  }

  int sizeOf(ConnectMessage connect) {
    final ConnectOptions miscellaneousConnectOptions = connect.getOptions();
    // fixed part of the variable header
    int size = connect.getClientIdentifier().encodedLength() + 10;

    final SimpleAuth simpleAuth = miscellaneousConnectOptions.getSimpleAuth();
    if (simpleAuth != null) {
      size += EncodingUtil.encodedLength(simpleAuth.getUsername()) + EncodingUtil.nullableEncodedLength(simpleAuth.getPassword());
    }

    final WillPublish willPublish = miscellaneousConnectOptions.getWillPublish();
    if (willPublish != null) {
      size += willPublish.getTopic().encodedLength() + EncodingUtil.encodedLength(willPublish.getPayload());
    }

    return size;
  }

  /**
   * additionalLength is the value from remainingLength, written as the variable-length remaining
   * length after the type byte.
   */
  void write(ConnectMessage connect, OutputBuffer buffer, int additionalLength) {
    writeHeader(buffer, additionalLength);
    writeFlags(connect, buffer);
    writeBody(connect, buffer);
  }

  private static void writeHeader(OutputBuffer buffer, int additionalLength) {
    buffer.writeByte(CONNECT_HEADER);
    RemainingLengthEncoder.encode(additionalLength, buffer);
  }

  private static void writeFlags(ConnectMessage connect, OutputBuffer buffer) {
    final ConnectOptions miscellaneousConnectOptions = connect.getOptions();

    // protocol name
    ProtocolName.MQTT.encode(buffer);

    // mqtt version
    buffer.writeByte(4);

    // flags
    int flags = 0;
    final SimpleAuth simpleAuth = miscellaneousConnectOptions.getSimpleAuth();
    if (simpleAuth != null) {
      if (simpleAuth.getUsername() != null) {
        // Bit 7 marks a username and bit 6 a password; bit 0 is never set.
        flags |= 0b1000_0000;
      }
      if (simpleAuth.getPassword() != null) {
        flags |= 0b0100_0000;
      }
    }
    final WillPublish willPublish = miscellaneousConnectOptions.getWillPublish();
    if (willPublish != null) {
      // Bit 2 marks a will and the will QoS goes into bits 3 and 4, so QoS 1 gives 0b0000_1100.
      flags |= 0b0000_0100 | (willPublish.getQos().getCode() << 3);
      if (willPublish.isRetain()) {
        flags |= 0b0010_0000;
      }
    }
    if (miscellaneousConnectOptions.isCleanSession()) {
      flags |= 0b0000_0010;
    }
    buffer.writeByte(flags);

    // keep alive
    buffer.writeShort(miscellaneousConnectOptions.getKeepAlive());
  }

  private static void writeBody(ConnectMessage connect, OutputBuffer buffer) {
    // client identifier
    connect.getClientIdentifier().encode(buffer);

    // The payload order is client identifier, will topic, will payload, username and password, so
    // the will must be written before the credentials.
    writePayload(connect, buffer);

    // authentication
    final SimpleAuth simpleAuth = connect.getOptions().getSimpleAuth();
    if (simpleAuth != null) {
      // username
      EncodingUtil.encodeString(simpleAuth.getUsername(), buffer);

      // password
      EncodingUtil.encodeBinary(simpleAuth.getPassword(), buffer);
    }
  }

  private static void writePayload(ConnectMessage connect, OutputBuffer buffer) {
    final ConnectOptions miscellaneousConnectOptions = connect.getOptions();

    // will
    final WillPublish willPublish = miscellaneousConnectOptions.getWillPublish();
    if (willPublish != null) {
      // will publish
      willPublish.getTopic().encode(buffer);

      // will payload
      EncodingUtil.encodeBinary(willPublish.getPayload(), buffer);
    }
  }
}
