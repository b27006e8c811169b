/*
 * Converts encoded XMSS keys to and from Bouncy Castle key objects for the JCA KeyFactory API. The
 * engine methods accept only PKCS#8 specs for private keys and X.509 specs for public keys, parse
 * them into key-info structures, and pass those to generatePrivate or generatePublic, which wrap
 * them in BCXMSSPrivateKey or BCXMSSPublicKey. engineGetKeySpec goes the other way using the key's
 * own encoding, and engineTranslateKey accepts only keys already of those two types.
 */
package o;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;
import org.bouncycastle.pqc.jcajce.provider.xmss.BCXMSSPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.xmss.BCXMSSPublicKey;

public class XmssKeyFactorySpi extends KeyFactorySpi implements AsymmetricKeyInfoConverter {
    @Override // AsymmetricKeyInfoConverter
    public PublicKey generatePublic(SubjectPublicKeyInfo publicKeyData) throws IOException {
        return new BCXMSSPublicKey(publicKeyData);
    }

    @Override // AsymmetricKeyInfoConverter
    public PrivateKey generatePrivate(PrivateKeyInfo privateKeyData) throws IOException {
        return new BCXMSSPrivateKey(privateKeyData);
    }

    @Override // java.security.KeyFactorySpi
    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException("unsupported key specification: " + keySpec.getClass() + ".");
        }
        try {
            // Parses the PKCS#8 bytes as ASN.1 first; any parse or construction failure is
            // rethrown as InvalidKeySpecException carrying only the original exception's text.
            return generatePrivate(PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(((PKCS8EncodedKeySpec) keySpec).getEncoded())));
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override // java.security.KeyFactorySpi
    public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof X509EncodedKeySpec)) {
            throw new InvalidKeySpecException("unknown key specification: " + keySpec + ".");
        }
        try {
            // Unlike the private path, the encoded bytes go straight to
            // SubjectPublicKeyInfo.getInstance; failures are wrapped the same way.
            return generatePublic(SubjectPublicKeyInfo.getInstance(((X509EncodedKeySpec) keySpec).getEncoded()));
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override // java.security.KeyFactorySpi
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof BCXMSSPrivateKey) {
            // Matches PKCS8EncodedKeySpec or a subclass of it; asking for a broader type such as
            // KeySpec falls through to the error below.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof BCXMSSPublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("unsupported key type: " + key.getClass() + ".");
        }
        // Reached when the key type is known but the requested spec class does not fit it, e.g.
        // X509EncodedKeySpec for a private key.
        throw new InvalidKeySpecException("unknown key specification: " + cls + ".");
    }

    @Override // java.security.KeyFactorySpi
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Known keys are returned as the same object, with no conversion.
        if ((key instanceof BCXMSSPrivateKey) || (key instanceof BCXMSSPublicKey)) {
            return key;
        }
        throw new InvalidKeyException("unsupported key type");
    }
}
