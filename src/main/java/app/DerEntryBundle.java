/*
 * Encodes and decodes a TLS-style structure. It holds a 16-bit length-prefixed list of DER-encoded
 * ResponderID entries, each with its own 16-bit prefix, followed by a 16-bit length-prefixed DER
 * Extensions block. read() parses a stream into an instance, and write() emits the same layout, so
 * the two round-trip.
 */
package app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

import org.bouncycastle.asn1.ocsp.ResponderID;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.tls.TlsUtils;
import org.bouncycastle.util.io.Streams;

public class DerEntryBundle {
    /**
     * Holds ResponderID elements, because write() casts each element to that type. A null vector
     * and an empty vector are both written as length 0.
     */
    protected Vector extractedDexes;
    /**
     * Null when the signature block had length 0.
     */
    protected Extensions signature;

    // Reads a length-prefixed block of DER entries followed by an optional length-prefixed signature block.
    public static DerEntryBundle read(InputStream stream) throws IOException {
        Vector<ResponderID> vector = new Vector<ResponderID>();
        byte[] entriesData = TlsUtils.readOpaque16(stream);
        // A zero-length list skips parsing and leaves the vector empty. Otherwise the do-while
        // reads at least one entry.
        if (entriesData.length > 0) {
            InputStream entriesStream = new ByteArrayInputStream(entriesData);
            do {
                // A minimum length of 1 rejects an empty entry inside the list.
                byte[] by = TlsUtils.readOpaque16(entriesStream, 1);
                ResponderID derEntry = ResponderID.getInstance(TlsUtils.readDERObject(by));
                // Rejects bytes that parse but are not in canonical DER form.
                TlsUtils.requireDEREncoding(derEntry, by);
                vector.addElement(derEntry);
            } while (entriesStream.available() > 0);
        }
        Extensions signature = null;
        byte[] signatureData = TlsUtils.readOpaque16(stream);
        if (signatureData.length > 0) {
            signature = Extensions.getInstance(TlsUtils.readDERObject(signatureData));
            TlsUtils.requireDEREncoding(signature, signatureData);
        }
        return new DerEntryBundle(vector, signature);
    }

    public DerEntryBundle(Vector vector, Extensions signature) {
        this.extractedDexes = vector;
        this.signature = signature;
    }

    // Writes the entries and the signature in the same layout that read() expects; absent parts are written as length 0.
    public void write(OutputStream outputStream) throws IOException {
        Vector entries = this.extractedDexes;
        if (entries != null && !entries.isEmpty()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            for (int i = 0; i < this.extractedDexes.size(); ++i) {
                ResponderID derEntry = (ResponderID)this.extractedDexes.elementAt(i);
                TlsUtils.writeOpaque16(derEntry.getEncoded("DER"), buffer);
            }
            // Throws if the concatenated entries exceed 65535 bytes, because the length must fit
            // in two bytes. For example, two entries of 10 encoded bytes each take 2+10+2+10 = 24
            // bytes, and 24 is written as the prefix.
            TlsUtils.checkUint16(buffer.size());
            TlsUtils.writeUint16(buffer.size(), outputStream);
            Streams.writeBufTo(buffer, outputStream);
        } else {
            TlsUtils.writeUint16(0, outputStream);
        }
        Extensions signature = this.signature;
        if (signature == null) {
            TlsUtils.writeUint16(0, outputStream);
        } else {
            byte[] encoded = signature.getEncoded("DER");
            // The same two-byte limit applies to the encoded signature, which is written without
            // any per-entry prefixes.
            TlsUtils.checkUint16(encoded.length);
            TlsUtils.writeUint16(encoded.length, outputStream);
            outputStream.write(encoded);
        }
    }
}
