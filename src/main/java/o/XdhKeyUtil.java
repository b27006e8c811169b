/*
 * Converts XDH public keys between JCA PublicKey objects and raw key bytes for TLS, raising fatal
 * alerts on failure. encodePublicKey uses the key's own u-coordinate encoding when it has one and
 * otherwise unwraps an X.509 SubjectPublicKeyInfo. createPublicKey goes the other way: with a
 * Bouncy Castle key factory it first tries a raw key spec, and otherwise it wraps the bytes in a
 * DER SubjectPublicKeyInfo.
 */
package o;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.interfaces.XDHPublicKey;
import org.bouncycastle.jcajce.spec.RawEncodedKeySpec;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCrypto;

class XdhKeyUtil
{
    static byte[] encodePublicKey(PublicKey publicKey)
        throws TlsFatalAlert
    {
        if (publicKey instanceof XDHPublicKey)
        {
            XDHPublicKey xdhPublicKey = (XDHPublicKey)publicKey;
            return xdhPublicKey.getUEncoding();
        }

        // Any key that is not an XDHPublicKey must be X.509 encoded, or alert 80 is raised.
        if (!"X.509".equals(publicKey.getFormat()))
        {
            throw new TlsFatalAlert((short) 80, "Public key format unrecognized");
        }

        try
        {
            SubjectPublicKeyInfo subjectPublicKeyInfo = SubjectPublicKeyInfo.getInstance(publicKey.getEncoded());
            // Returns the bit-string contents of the key info, which are the raw key bytes without
            // the algorithm identifier.
            return subjectPublicKeyInfo.getPublicKeyData().getOctets();
        }
        catch (Exception e)
        {
            throw new TlsFatalAlert((short) 80, e);
        }
    }

    private static X509EncodedKeySpec x509KeySpec(ASN1ObjectIdentifier channel, byte[] publicKey)
        throws IOException
    {
        // The algorithm identifier carries only the OID passed as channel, with no parameters.
        SubjectPublicKeyInfo keyInfo = new SubjectPublicKeyInfo(new AlgorithmIdentifier(channel), publicKey);
        byte[] keyEncoding = keyInfo.getEncoded("DER");
        return new X509EncodedKeySpec(keyEncoding);
    }

    static PublicKey createPublicKey(JcaTlsCrypto context, String algorithmKeyType,
        ASN1ObjectIdentifier channel, byte[] publicKey)
        throws TlsFatalAlert
    {
        try
        {
            KeyFactory keyFactory = context.getHelper().createKeyFactory(algorithmKeyType);

            // The raw spec is tried only on a Bouncy Castle factory. If it throws, the X.509 route
            // below still runs.
            if (keyFactory.getProvider() instanceof BouncyCastleProvider)
            {
                try
                {
                    return keyFactory.generatePublic(new RawEncodedKeySpec(publicKey));
                }
                catch (Exception e)
                {
                    // fall through to next attempt.
                }
            }

            return keyFactory.generatePublic(x509KeySpec(channel, publicKey));
        }
        catch (Exception e)
        {
            // Any failure, including creating the key factory, becomes alert 47.
            throw new TlsFatalAlert((short) 47, e);
        }
    }
}
