package o;

public class BinaryPayload extends Payload {
    private final byte[] data;

    public BinaryPayload(byte[] message, String messageType) {
        super(false, messageType);
        this.data = ByteArrays.copyOf(message);
    }

    public byte[] getData() {
        return ByteArrays.copyOf(this.data);
    }
}
