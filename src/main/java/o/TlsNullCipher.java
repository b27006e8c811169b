/*
 * TLS record protection that only authenticates: isEncrypted is false, encrypt appends a MAC from
 * primary, and decrypt checks a trailing MAC with secondary. The constructor takes one key block
 * from the context, splits it between the two MAC objects, and swaps their roles when
 * context.ah$a() is true. flush and close always throw alert 80, internal_error.
 */
package o;

import java.io.IOException;

import org.bouncycastle.tls.TlsFatalAlert;

public class TlsNullCipher implements extractKey
{
    protected final getCompilationStatusAsync primary;
    protected final getCompilationStatusAsync secondary;

    public TlsNullCipher(readFlagsFromBitmap context, setMethodBitmapBit one, setMethodBitmapBit two)
        throws IOException
    {
        if (ProfileVerifier$Api33Impl.InstrumentAction(context))
        {
            throw new TlsFatalAlert((short)80);
        }
        // The key block is sized for both parts. For example, 20 + 20 gives 40 bytes: one gets
        // bytes 0 to 19 and two gets bytes 20 to 39.
        int len = one.InstrumentAction() + two.InstrumentAction();
        byte[] key = ProfileVerifier$Api33Impl.InstrumentAction(context, len);
        one.values(key, 0, one.InstrumentAction());
        int pos = 0 + one.InstrumentAction();
        two.values(key, pos, two.InstrumentAction());
        pos += two.InstrumentAction();
        // Checks that the two slices end exactly at the end of the block; if not, alert 80 is
        // thrown.
        if (pos != len)
        {
            throw new TlsFatalAlert((short)80);
        }

        // The role swap means the half used for outgoing records differs from the half used to
        // check incoming ones.
        if (context.ah$a())
        {
            this.primary = new getCompilationStatusAsync(context, two);
            this.secondary = new getCompilationStatusAsync(context, one);
        }
        else
        {
            this.primary = new getCompilationStatusAsync(context, one);
            this.secondary = new getCompilationStatusAsync(context, two);
        }
    }

    @Override
    public void flush()
        throws IOException
    {
        throw new TlsFatalAlert((short)80);
    }

    @Override
    public void close()
        throws IOException
    {
        throw new TlsFatalAlert((short)80);
    }

    @Override
    public boolean isEncrypted()
    {
        return false;
    }

    @Override
    public int getCiphertextLength(int plaintextLength)
    {
        return plaintextLength + primary.values();
    }

    @Override
    public int getCiphertextLength(int plaintextLength, int plaintextLimit)
    {
        // plaintextLimit doesn't affect the result: the length is always plaintext plus the MAC
        // size. For example, 100 + 20 gives 120.
        return plaintextLength + primary.values();
    }

    @Override
    public int getPlaintextLength(int ciphertextLength)
    {
        return ciphertextLength - primary.values();
    }

    @Override
    public readMetadataV002 encrypt(long seqNo, short contentType, transcodeIfNeeded protocolVersion, int headerAllocation, byte[] plaintext,
        int offset, int length)
        throws IOException
    {
        byte[] mac = primary.$values(seqNo, contentType, plaintext, offset, length);

        // Layout is headerAllocation bytes left zeroed, then the plaintext, then the MAC. For
        // example, header 5, length 10 and MAC 20 give len 35, with the plaintext at 5 to 14 and
        // the MAC at 15 to 34.
        int len = headerAllocation + length + mac.length;
        byte[] buf = new byte[len];
        System.arraycopy(plaintext, offset, buf, headerAllocation, length);
        System.arraycopy(mac, 0, buf, headerAllocation + length, mac.length);

        return new readMetadataV002(buf, 0, len, contentType);
    }

    @Override
    public readMetadataV002Body decrypt(long seqNo, short contentType, transcodeIfNeeded protocolVersion, byte[] ciphertext, int offset,
        int length)
        throws IOException
    {
        int macSize = this.secondary.values();
        // A record shorter than a MAC can't hold one, so alert 50, decode_error, is thrown.
        if (length < macSize)
        {
            throw new TlsFatalAlert((short)50);
        }

        int contentLength = length - macSize;
        // The MAC is recomputed over only the content bytes before the trailing MAC.
        byte[] expected = this.secondary.$values(seqNo, contentType, ciphertext, offset, contentLength);
        int macOffset = offset + contentLength;
        if (!createCompressibleClassSection.Instrument(macSize, expected, 0, ciphertext, macOffset))
        {
            // A MAC mismatch raises alert 20, bad_record_mac.
            throw new TlsFatalAlert((short)20);
        }
        // Passes the input array with its offset and the content length, which leaves out the MAC.
        return new readMetadataV002Body(ciphertext, offset, contentLength, contentType);
    }
}
