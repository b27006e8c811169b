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

import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePublicKey;

/**
 * KeyFactorySpi for McEliece keys. It accepts only PKCS8 private and X509 public encodings.
 */
public class McElieceKeyFactory extends KeyFactorySpi implements KeyInfoConverter {
    /**
     * Builds the key from already parsed info without checking the algorithm OID, unlike
     * engineGeneratePrivate. Parse failures surface as IOException.
     */
    @Override
    public PrivateKey generatePrivate(EncodedPrivateKeyInfo keyInfo) throws IOException {
        McEliecePrivateKeyStructure key = McEliecePrivateKeyStructure.from(keyInfo.parsePrivateKey().invoke());

        return new BCMcEliecePrivateKey(new McEliecePrivateKeyParams(key.getN(), key.getK(),
                key.getField(), key.getGoppaPoly(), key.getP1(), key.getP2(), key.getSInv()));
    }

    @Override
    public PublicKey generatePublic(EncodedPublicKeyInfo keyInfo) throws IOException {
        McEliecePublicKeyStructure key = McEliecePublicKeyStructure.from(keyInfo.parsePublicKey());

        return new BCMcEliecePublicKey(new McEliecePublicKeyParams(key.getN(),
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

    /**
     * Steps: decode the DER bytes, check the algorithm OID, then parse the McEliece structure.
     * Every failure is turned into InvalidKeySpecException.
     */
    @Override
    protected PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof PKCS8EncodedKeySpec) {
            byte[] encKey = ((PKCS8EncodedKeySpec) keySpec).getEncoded();

            EncodedPrivateKeyInfo pKInfo;
            try {
                pKInfo = EncodedPrivateKeyInfo.parse(Asn1Reader.readObject(encKey));
            } catch (IOException e) {
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec: " + e);
            }

            // The OID is checked before the structure is parsed, so keys of other algorithms are
            // rejected without reading their contents.
            try {
                if (PqcObjectIdentifiers.MCELIECE.matches(pKInfo.getAlgorithm().getOid())) {
                    McEliecePrivateKeyStructure key = McEliecePrivateKeyStructure.from(pKInfo.parsePrivateKey());

                    McEliecePrivateKeyParams spec = new McEliecePrivateKeyParams(key.getN(), key.getK(),
                            key.getField(), key.getGoppaPoly(), key.getP1(), key.getP2(), key.getSInv());

                    return new BCMcEliecePrivateKey(spec);
                }
            } catch (IOException e) {
                throw new InvalidKeySpecException("Unable to decode PKCS8EncodedKeySpec.");
            }

            // Reached only when the encoding decoded cleanly but named a different algorithm.
            throw new InvalidKeySpecException("Unable to recognise OID in McEliece private key");
        }

        // Any KeySpec other than PKCS8EncodedKeySpec is rejected.
        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }

    /**
     * Mirrors engineGeneratePrivate for X509 encodings. A decode failure here carries the
     * exception's text in the message.
     */
    @Override
    protected PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] encKey = ((X509EncodedKeySpec)keySpec).getEncoded();

            EncodedPublicKeyInfo pubKey;
            try {
                pubKey = EncodedPublicKeyInfo.parse(Asn1Reader.readObject(encKey));
            } catch (IOException e) {
                throw new InvalidKeySpecException(e.toString());
            }


            try {
                if (PqcObjectIdentifiers.MCELIECE.matches(pubKey.getAlgorithm().getOid()))
                {
                    McEliecePublicKeyStructure key = McEliecePublicKeyStructure.from(pubKey.parsePublicKey());

                    McEliecePublicKeyParams spec = new McEliecePublicKeyParams(key.getN(), key.getT(), key.getG());

                    return new BCMcEliecePublicKey(spec);
                }
            } catch (IOException e) {
                throw new InvalidKeySpecException("Unable to decode X509EncodedKeySpec: " + e.getMessage());
            }
            // Reached only when the encoding decoded cleanly but named a different algorithm.
            throw new InvalidKeySpecException("Unable to recognise OID in McEliece public key");
        }

        throw new InvalidKeySpecException("Unsupported key specification: "
                + keySpec.getClass() + ".");
    }
}
