/*
 * Encodes ping requests from one shared two-byte packet built once at class load; encode ignores
 * its context and promise.
 */
package app;

import com.hivemq.client.mqtt.mqtt5.message.Mqtt5MessageType;

@SingleInstance
public class PingRequestEncoder extends MessageEncoder {
    private static final PacketBuffer PING_BUFFER;

    static {
        // The first byte holds the PINGREQ type code in its upper four bits, and the second byte
        // is zero.
        PING_BUFFER = PacketBufferAllocator.DEFAULT.ioBuffer(2)
                .writeByte(Mqtt5MessageType.PINGREQ.getCode() << 4)
                .writeByte(0);
    }

    @Override
    protected PacketBuffer encode(HandlerContext channelHandlerContext, OperationPromise promise) {
        return createPing();
    }

    @Injected
    PingRequestEncoder()  {
        super();
    }

    protected PacketBuffer createPing() {
        return PING_BUFFER.retainedDuplicate();
    }
}
