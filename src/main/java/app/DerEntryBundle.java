package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * Holds a list of DER entries and an optional signature. Each part is written behind its own
 * length prefix, in the order read() parses them.
 */
public class DerEntryBundle {
    protected Vector extractedDexes;
    protected SignatureBlock signature;

    // Reads a length-prefixed block of DER entries followed by an optional length-prefixed signature block.
    public static DerEntryBundle read(InputStream stream) throws IOException {
        Vector<DerEntry> vector = new Vector<DerEntry>();
        byte[] entriesData = BinaryEncoding.readBlock(stream);
        // An empty entries block gives an empty list, not null. write() emits length 0 for both
        // null and empty, so the two read back the same.
        if (entriesData.length > 0) {
            InputStream entriesStream = new ByteArrayInputStream(entriesData);
            // Each entry is its own length-prefixed block inside the outer block. The loop ends
            // only when the outer block's bytes are used up.
            do {
                byte[] by = BinaryEncoding.readBlockMin(entriesStream, 1);
                DerEntry derEntry = DerEntry.fromObject(BinaryEncoding.parseDerObject(by));
                BinaryEncoding.requireDerEncoding(derEntry, by);
                vector.addElement(derEntry);
            } while (entriesStream.available() > 0);
        }
        SignatureBlock signature = null;
        byte[] signatureData = BinaryEncoding.readBlock(stream);
        if (signatureData.length > 0) {
            signature = SignatureBlock.fromObject(BinaryEncoding.parseDerObject(signatureData));
            BinaryEncoding.requireDerEncoding(signature, signatureData);
        }
        return new DerEntryBundle(vector, signature);
    }

    public DerEntryBundle(Vector vector, SignatureBlock signature) {
        this.extractedDexes = vector;
        this.signature = signature;
    }

    // Writes the entries and the signature in the same layout that read() expects; absent parts are written as length 0.
    public void write(OutputStream outputStream) throws IOException {
        Vector entries = this.extractedDexes;
        if (entries != null && !entries.isEmpty()) {
            // Entries are buffered first because the outer length prefix has to be written before
            // any entry bytes.
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            for (int i = 0; i < this.extractedDexes.size(); ++i) {
                DerEntry derEntry = (DerEntry)this.extractedDexes.elementAt(i);
                BinaryEncoding.writeBlock(derEntry.getEncoded("DER"), buffer);
            }
            // The length is checked before anything of this block reaches the output stream.
            BinaryEncoding.checkLength(buffer.size());
            BinaryEncoding.writeLength(buffer.size(), outputStream);
            StreamUtil.writeBufferTo(buffer, outputStream);
        } else {
            BinaryEncoding.writeLength(0, outputStream);
        }
        SignatureBlock signature = this.signature;
        if (signature == null) {
            BinaryEncoding.writeLength(0, outputStream);
        } else {
            byte[] encoded = signature.getEncoded("DER");
            BinaryEncoding.checkLength(encoded.length);
            BinaryEncoding.writeLength(encoded.length, outputStream);
            outputStream.write(encoded);
        }
    }
}
