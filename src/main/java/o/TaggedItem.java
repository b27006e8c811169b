/*
 * Pairs an integer tag with an LMS public key and converts it to and from bytes. parse accepts an
 * existing instance, a DataInputStream, a byte array or any InputStream, and funnels the last two
 * into the DataInputStream path, which reads the tag as a 32-bit int and then the key from the
 * same stream. getEncoded writes the same layout, tag first and then the key's encoding, so its
 * output can be parsed back.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.pqc.crypto.lms.Composer;
import org.bouncycastle.pqc.crypto.lms.LMSKeyParameters;
import org.bouncycastle.pqc.crypto.lms.LMSPublicKeyParameters;
import org.bouncycastle.util.io.Streams;

public class TaggedItem extends LMSKeyParameters {
    private final int tag;
    private final LMSPublicKeyParameters payload;

    public TaggedItem(int tag, LMSPublicKeyParameters payload) {
        // false marks these parameters as not private.
        super(false);
        this.tag = tag;
        this.payload = payload;
    }

    public static TaggedItem parse(Object source) throws IOException {
        if (source instanceof TaggedItem) {
            return (TaggedItem)source;
        } else if (source instanceof DataInputStream) {
            // The tag must be read before the key so that both consume the stream in the order
            // getEncoded wrote them.
            return new TaggedItem(((DataInputStream)source).readInt(), LMSPublicKeyParameters.getInstance(source));
        } else {
            if (source instanceof byte[]) {
                InputStream in = null;

                TaggedItem parsed;
                try {
                    in = new DataInputStream(new ByteArrayInputStream((byte[])source));
                    parsed = parse(in);
                } finally {
                    if (in != null) {
                        in.close();
                    }

                }

                return parsed;
            } else if (source instanceof InputStream) {
                // The whole stream is read into memory first, then parsed as a byte array.
                return parse(Streams.readAll((InputStream)source));
            } else {
                StringBuilder builder = new StringBuilder().append("cannot parse ");
                throw new IllegalArgumentException(builder.append(source).toString());
            }
        }
    }

    public LMSPublicKeyParameters getPayload() {
        return this.payload;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            TaggedItem item = (TaggedItem)o;
            if (this.tag != item.tag) {
                return false;
            } else {
                return this.payload.equals(item.payload);
            }
        } else {
            return false;
        }
    }

    @Override
    public byte[] getEncoded() throws IOException {
        return Composer.compose().u32str(this.tag).bytes(this.payload.getEncoded()).build();
    }

    @Override
    public int hashCode() {
        return this.tag * 31 + this.payload.hashCode();
    }

    public int getTag() {
        return this.tag;
    }
}
