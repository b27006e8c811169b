package o;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Two-element sequence of a key element and a stream holder.
 */
public class EncryptedMessage extends EncodableBase {

    /**
     * Accepts exactly two elements, in order: the key, then the stream. Any other size throws
     * before either field is set.
     */
    public EncryptedMessage(ObjectSequence sequence) {
        if (sequence.size() != 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }

        Enumeration e = sequence.getObjects();
        key = KeyElement.fromObject(e.nextElement());

        stream = ByteStreamHolder.fromObject(e.nextElement());
    }

    /**
     * Returns the same instance when given one, null for null, and otherwise parses the object as
     * a sequence.
     */
    public static EncryptedMessage from(Object o) {
        if (o instanceof EncryptedMessage) {
            return (EncryptedMessage) o;
        }
        if (o != null) {
            return new EncryptedMessage(ObjectSequence.fromObject(o));
        }
        return null;
    }

    public StreamHolder getStream() {
        return stream;
    }

    public KeyElement getKey() {
        return key;
    }

    private StreamHolder stream;

    private KeyElement key;

    public EncryptedMessage(KeyElement key, EncodableValue message) throws IOException {
        this.stream = new ByteStreamHolder(message);
        this.key = key;
    }

    public EncryptedMessage(KeyElement key, byte[] message) {
        this.stream = new ByteStreamHolder(message);
        this.key = key;
    }

    /**
     * Writes key before stream, the same order the sequence constructor reads, so an encoded
     * result parses back.
     */
    @Override
    public MessageResult toResult() {
        ElementVector seqov = new ElementVector(2);
        seqov.add(key);
        seqov.add(stream);
        return new EncodedSequence(seqov);
    }

    public KeyElement getCipherKey() {
        return key;
    }

    /**
     * Parses the stream's bytes as a new encoded value.
     */
    public MessageResult read() throws IOException {
        return MessageResult.fromBytes(stream.getBytes());
    }
}
