/*
 * Enumerates the ASN.1 objects decoded from a byte array by keeping one object read ahead, so
 * hasMoreElements only needs a null check and nextElement returns the buffered object before
 * reading the next one.
 */
package o;

import java.io.IOException;
import java.util.Enumeration;
import java.util.NoSuchElementException;

import org.bouncycastle.asn1.ASN1ParsingException;
import org.bouncycastle.asn1.ASN1InputStream;

class AsnEnumeration
    implements Enumeration
{
	private ASN1InputStream parser;

	private Object nextObject;

    public AsnEnumeration(byte[] encoded)
    {
        parser = new ASN1InputStream(encoded, true);

        nextObject = readObject();
    }

    private Object readObject()
    {
        try
        {
            return parser.readObject();
        }
        catch (IOException e)
        {
            // Wraps the checked IOException in an unchecked exception, because Enumeration methods
            // cannot declare it.
            throw new ASN1ParsingException("malformed ASN.1: " + e, e);
        }
    }

    public boolean hasMoreElements() {
        return (nextObject != null);
    }

    public Object nextElement() {
        Object obj = nextObject;
        if (obj != null)
            nextObject = readObject();
        else
            throw new NoSuchElementException();
        return obj;
    }
}
