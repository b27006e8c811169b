package o;

import java.io.IOException;
import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Source of a single MessageResult; each read may fail with an IOException.
 */
public interface MessageResultSource {
    /**
     * Returns the message result.
     * @return message result
     * @throws IOException thrown on I/O error
     */
    public ASN1Primitive read() throws IOException;
}
