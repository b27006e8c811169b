/*
 * Converts between encoded key specs and Bouncy Castle LMS key objects for the JCA KeyFactory
 * framework. PKCS#8 private specs and X.509 public specs are parsed into ASN.1 key-info
 * structures, which the AsymmetricKeyInfoConverter methods turn into BCLMS key objects. The
 * reverse direction wraps a key's getEncoded bytes in the matching spec class. Failures while
 * parsing or building a key are rethrown as InvalidKeySpecException with the original exception
 * kept as the cause.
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
import org.bouncycastle.pqc.jcajce.provider.lms.BCLMSPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.lms.BCLMSPublicKey;

public class BCLMSKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {
    @Override // org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter
    public PublicKey generatePublic(SubjectPublicKeyInfo publicKeyInfo) throws IOException {
        return new BCLMSPublicKey(publicKeyInfo);
    }

    @Override // org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter
    public PrivateKey generatePrivate(PrivateKeyInfo privateKeyInfo) throws IOException {
        return new BCLMSPrivateKey(privateKeyInfo);
    }

    @Override // java.security.KeyFactorySpi
    public PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
            try {
                // The PKCS#8 bytes are first read as a generic ASN.1 primitive and then as
                // PrivateKeyInfo, so malformed encodings and key-construction errors both land in
                // the catch below.
                return generatePrivate(PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded)));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString(), e);
            }
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("unsupported key specification: ");
            // A null keySpec fails the instanceof test and reaches here, where getClass throws
            // NullPointerException rather than InvalidKeySpecException.
            builder.append(keySpec.getClass());
            builder.append(".");
            throw new InvalidKeySpecException(builder.toString());
        }
    }

    @Override // java.security.KeyFactorySpi
    public PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec) {
            byte[] encoded = ((X509EncodedKeySpec) keySpec).getEncoded();
            try {
                // Unlike the private path, the raw X.509 bytes go straight to
                // SubjectPublicKeyInfo.getInstance without a separate ASN.1 parse step.
                return generatePublic(SubjectPublicKeyInfo.getInstance(encoded));
            } catch (Exception e) {
                throw new InvalidKeySpecException(e.toString(), e);
            }
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append("unknown key specification: ");
            builder.append(keySpec);
            builder.append(".");
            throw new InvalidKeySpecException(builder.toString());
        }
    }

    @Override // java.security.KeyFactorySpi
    public final KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        if (key instanceof BCLMSPrivateKey) {
            // isAssignableFrom is true only when cls is PKCS8EncodedKeySpec or a subclass of it,
            // so asking for KeySpec.class with a private key falls through to the "unknown key
            // specification" error.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof BCLMSPublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(cls)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            StringBuilder typeBuilder = new StringBuilder();
            typeBuilder.append("unsupported key type: ");
            typeBuilder.append(key.getClass());
            typeBuilder.append(".");
            throw new InvalidKeySpecException(typeBuilder.toString());
        }
        // Reached only when the key is an LMS key but the requested spec class does not match its
        // kind, for example a public key asked for PKCS8EncodedKeySpec.
        StringBuilder builder = new StringBuilder();
        builder.append("unknown key specification: ");
        builder.append(cls);
        builder.append(".");
        throw new InvalidKeySpecException(builder.toString());
    }

    @Override // java.security.KeyFactorySpi
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // No conversion happens here: keys already of the LMS types are returned as they are, and
        // any other key, including a null one, is rejected.
        if ((key instanceof BCLMSPrivateKey) || (key instanceof BCLMSPublicKey)) {
            return key;
        }
        throw new InvalidKeyException("unsupported key type");
    }
}
