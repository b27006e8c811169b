/*
 * Turns encoded McEliece keys into Bouncy Castle key objects, both through the JCA KeyFactory
 * entry points and through the converter interface that takes already-parsed key info structures.
 * Every successful path reads the ASN.1 McEliece key structure, copies its components into legacy
 * parameter objects and wraps those in BCMcEliecePrivateKey or BCMcEliecePublicKey. Only the
 * KeySpec paths check that the algorithm OID is the McEliece one; the converter methods parse the
 * key body directly.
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
import org.bouncycastle.pqc.asn1.McEliecePrivateKey;
import org.bouncycastle.pqc.asn1.McEliecePublicKey;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePublicKey;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McEliecePrivateKeyParameters;
import org.bouncycastle.pqc.legacy.crypto.mceliece.McEliecePublicKeyParameters;

public class McElieceKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {
    @Override
    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo) throws IOException {
        McEliecePrivateKey key = McEliecePrivateKey.getInstance(keyInfo.parsePrivateKey().toASN1Primitive());

        // The parameter order n, k, field, Goppa polynomial, P1, P2, SInv must match the
        // McEliecePrivateKeyParameters constructor; engineGeneratePrivate repeats the same order.
        return new BCMcEliecePrivateKey(new McEliecePrivateKeyParameters(key.getN(), key.getK(),
                key.getField(), key.getGoppaPoly(), key.getP1(), key.getP2(), key.getSInv()));
    }

    @Override
    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo) throws IOException {
        McEliecePublicKey key = McEliecePublicKey.getInstance(keyInfo.parsePublicKey());

        // A public key carries only the three components n, t and G.
        return new BCMcEliecePublicKey(new McEliecePublicKeyParameters(key.getN(),
                key.getT(), key.getG()));
    }

    @Override
    protected KeySpec engineGetKeySpec(Key key, Class cls) throws InvalidKeySpecException {
        return null;
    }

    @Override
    protected Key engineTranslateKey(Key key) throws InvalidKeyException {
        return null;
    }

    @Override
    protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        // Only PKCS#8 encodings are accepted; any other KeySpec type falls through to the
        // unsupported-specification exception at the end, which names its class.
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] encKey = ((PKCS8EncodedKeySpec) keySpec).getEncoded();

            PrivateKeyInfo pKInfo;
            try {
                // A failure to parse the bytes as ASN.1 is reported as InvalidKeySpecException
                // carrying the IOException text, so callers only see the KeySpec exception type.
                pKInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encKey));
            } catch (IOException e) {
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec: " + e);
            }

            try {
                // A well-formed PKCS#8 structure for another algorithm raises no IOException; it
                // skips this block and reaches the unrecognised-OID exception below.
                if (PQCObjectIdentifiers.mcEliece.equals(pKInfo.getPrivateKeyAlgorithm().getAlgorithm())) {
                    McEliecePrivateKey key = McEliecePrivateKey.getInstance(pKInfo.parsePrivateKey());

                    McEliecePrivateKeyParameters spec = new McEliecePrivateKeyParameters(key.getN(), key.getK(),
                            key.getField(), key.getGoppaPoly(), key.getP1(), key.getP2(), key.getSInv());

                    return new BCMcEliecePrivateKey(spec);
                }
            } catch (IOException e) {
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec.");
            }

            throw new InvalidKeySpecException("Unable to recognise OID in McEliece private key");
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    @Override
    protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        // Mirrors engineGeneratePrivate for X.509 SubjectPublicKeyInfo encodings: decode, check
        // the McEliece OID, read n, t and G, and otherwise throw InvalidKeySpecException with a
        // message telling which stage failed.
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encKey = ((X509EncodedKeySpec)keySpec).getEncoded();

            SubjectPublicKeyInfo pubKey;
            try {
                pubKey = SubjectPublicKeyInfo.getInstance(ASN1Primitive.fromByteArray(encKey));
            } catch (IOException e) {
                throw new InvalidKeySpecException(e.toString());
            }


            try {
                if (PQCObjectIdentifiers.mcEliece.equals(pubKey.getAlgorithm().getAlgorithm()))
                {
                    McEliecePublicKey key = McEliecePublicKey.getInstance(pubKey.parsePublicKey());

                    McEliecePublicKeyParameters spec = new McEliecePublicKeyParameters(key.getN(), key.getT(), key.getG());

                    return new BCMcEliecePublicKey(spec);
                }
            } catch (IOException e) {
                // Here the message keeps only the IOException's message, while the first decoding
                // step above uses its full toString.
                throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e.getMessage());
            }
            throw new InvalidKeySpecException("Unable to recognise OID in McEliece public key");
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }
}
