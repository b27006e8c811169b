/*
 * Holds a binary record made of a version number, a tag object, a type object and a list of
 * equal-length byte chunks, and turns it back into bytes. parse accepts an existing instance, a
 * byte array, a DataInputStream or any other InputStream, and routes the byte-array form into the
 * DataInputStream branch. getEncoded passes the fields to its builder in the same order that parse
 * reads them. equals and hashCode both use all four fields and compare chunk contents, not array
 * identity.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

class LMSSignature implements getCurrentList {
    private final byte[][] chunks;
    private final skipCurrentTag tag;
    private final getDefaultSharedPreferences preferences;
    private final int version;

    public LMSSignature(int version, skipCurrentTag tag, getDefaultSharedPreferences preferences, byte[][] chunks) {
        this.version = version;
        this.tag = tag;
        this.preferences = preferences;
        this.chunks = chunks;
    }

    /**
     * An instance is returned unchanged; an unsupported type throws IllegalArgumentException.
     */
    public static LMSSignature parse(Object obj) throws IOException {
        if (obj instanceof LMSSignature) {
            return (LMSSignature) obj;
        }
        if (obj instanceof DataInputStream) {
            // Layout: version, tag, parameter type, then the fixed-size chunks
            DataInputStream dataInputStream = (DataInputStream) obj;
            int readInt = dataInputStream.readInt();
            // The tag is parsed from the same stream, so its bytes are read between the version
            // and the type id.
            skipCurrentTag parsedTag = skipCurrentTag.parse(obj);
            getDefaultSharedPreferences parsedPreferences = getDefaultSharedPreferences.forType(dataInputStream.readInt());
            // The chunk count and size come from the type object chosen by the type id. For
            // example, 3 chunks of 32 bytes read exactly 96 more bytes, and readFully throws
            // EOFException if the stream ends early.
            int chunkCount = parsedPreferences.getChunkCount();
            byte[][] chunks = new byte[chunkCount][];
            for (int i = 0; i < chunkCount; i++) {
                chunks[i] = new byte[parsedPreferences.getChunkSize()];
                dataInputStream.readFully(chunks[i]);
            }
            return new LMSSignature(readInt, parsedTag, parsedPreferences, chunks);
        } else if (obj instanceof byte[]) {
            InputStream dataInputStream2 = null;
            LMSSignature parse;
            try {
                // The wrapping stream is closed on both success and failure, and any failure is
                // rethrown unchanged.
                dataInputStream2 = new DataInputStream(new ByteArrayInputStream((byte[]) obj));
                parse = parse(dataInputStream2);
            } catch (Throwable th) {
                if (dataInputStream2 != null) {
                    dataInputStream2.close();
                }
                throw th;
            }
            dataInputStream2.close();
            return parse;
        } else if (obj instanceof InputStream) {
            // The stream's contents are read through recycleAllTiles.readAll and that result is
            // passed back to parse.
            return parse(recycleAllTiles.readAll((InputStream) obj));
        } else {
            throw new IllegalArgumentException("cannot parse " + obj);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LMSSignature encoded = (LMSSignature) obj;
        if (this.version != encoded.version) {
            return false;
        }
        if (this.tag != null ? !this.tag.equals(encoded.tag) : encoded.tag != null) {
            return false;
        }
        if (this.preferences != null ? !this.preferences.equals(encoded.preferences) : encoded.preferences != null) {
            return false;
        }
        // deepEquals compares the chunk bytes, so two copies parsed separately from the same input
        // are equal.
        return Arrays.deepEquals(this.chunks, encoded.chunks);
    }

    @Override
    public byte[] getEncoded() throws IOException {
        return PreferenceHeaderFragmentCompat$InnerOnBackPressedCallback.Instrument().InstrumentAction(this.version).valueOf(this.tag.getEncoded()).InstrumentAction(this.preferences.getTypeId()).values(this.chunks).values();
    }

    @Override
    public int hashCode() {
        // It combines the same four fields as equals, using deepHashCode for the chunks, so equal
        // instances get equal hashes.
        return ((this.version * 31 + (this.tag != null ? this.tag.hashCode() : 0)) * 31
                + (this.preferences != null ? this.preferences.hashCode() : 0)) * 31
                + Arrays.deepHashCode(this.chunks);
    }
}
