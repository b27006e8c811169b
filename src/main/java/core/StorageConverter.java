/*
 * Converts a Bouncy Castle key parameter into a KeyResult that pairs a KeyReference naming the
 * key's kind with its encoded body. The input's runtime type is tested in a fixed order and the
 * first match wins, so an instance of an earlier-tested type never reaches a later branch.
 * Symmetric keys are wrapped through CipherFactory, key pairs are either stored whole or split
 * into parameters and halves, and any unmatched type throws IOException.
 */
package core;

import java.io.IOException;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public class StorageConverter {
    public static KeyResult convert(AsymmetricKeyParameter keyParameters) throws IOException {
        if (keyParameters instanceof RsaPublicKey) {
            RsaPublicKey rsaPublicKey = (RsaPublicKey) keyParameters;
            // RSA public keys have their bytes encoded and keep their own algorithm identifier as
            // the result's reference.
            return new KeyResult(KeyEncoder.encodeKey(rsaPublicKey.getKeyBytes()), rsaPublicKey.getAlgorithm());
        }
        if (keyParameters instanceof EcPublicKey) {
            EcPublicKey ecPublicKey = (EcPublicKey) keyParameters;
            return new KeyResult(new KeyReference(AlgorithmId.EC_PUBLIC_KEY,
                    new KeyEncodingWrapper(KeyEncoder.decodeKey(ecPublicKey.getKeyBytes()))),
                    ecPublicKey.getSignature());
        }
        if (keyParameters instanceof SecretKeyStorage) {
            SecretKeyStorage secretKey = (SecretKeyStorage) keyParameters;
            return new KeyResult(new KeyReference(AlgorithmId.SECRET_KEY), secretKey.getKeyBytes());
        }
        if (keyParameters instanceof AesKeyStorage) {
            AesKeyStorage aesKey = (AesKeyStorage) keyParameters;
            // AES keys are wrapped with mode 1, while the ParamKeyStorage branch below passes its
            // own mode.
            byte[] info = CipherFactory.getInstance().init(1).wrap(aesKey).build();
            return new KeyResult(new KeyReference(OidConstants.WRAPPED_KEY), new EncodedKey(info));
        }
        if (keyParameters instanceof ParamKeyStorage) {
            ParamKeyStorage paramKey = (ParamKeyStorage) keyParameters;
            byte[] info = CipherFactory.getInstance().init(paramKey.getMode()).wrap(paramKey.getKeyObject()).build();
            return new KeyResult(new KeyReference(OidConstants.WRAPPED_KEY), new EncodedKey(info));
        }
        if (keyParameters instanceof RsaKeyPairStorage) {
            RsaKeyPairStorage rsaKeyPair = (RsaKeyPairStorage) keyParameters;
            byte[] pub = rsaKeyPair.getPublicKeyBytes();
            byte[] prv = rsaKeyPair.getPrivateKeyBytes();
            byte[] encoded = rsaKeyPair.getEncoded();
            // A full encoding longer than both halves is stored as is.
            if (encoded.length > pub.length + prv.length) {
                return new KeyResult(new KeyReference(SpecConstants.RSA_ENCODED_KEY_PAIR),
                        new EncodedKey(encoded));
            }
            // In the split form, the record keeps the RSA parameter spec and the encoded key type
            // beside the raw public and private bytes.
            return new KeyResult(new KeyReference(AlgorithmId.RSA_KEY_PAIR,
                    new SeqOfKeys(rsaKeyPair.getParamSpec().getEncodedParams(),
                    KeyEncoder.encodeParams(rsaKeyPair.getKeyType()))),
                    new RawKeyPair(pub, prv));
        }
        if (keyParameters instanceof EcKeyPairStorage) {
            EcKeyPairStorage ecKeyPair = (EcKeyPairStorage) keyParameters;
            byte[] ecPub = ecKeyPair.getPublicKeyBytes();
            byte[] ecPrv = ecKeyPair.getPrivateKeyBytes();
            byte[] ecEncoded = ecKeyPair.getEncoded();
            // This is the same length test as the RSA branch, choosing between the whole EC
            // encoding and a curve description.
            if (ecEncoded.length > ecPub.length + ecPrv.length) {
                return new KeyResult(new KeyReference(SpecConstants.EC_ENCODED_KEY_PAIR),
                        new EncodedKey(ecEncoded));
            }
            // The split form records the curve name, the field size and the encoded key type.
            return new KeyResult(new KeyReference(AlgorithmId.EC_KEY_PAIR,
                    new KeyPairParams(ecKeyPair.getSpec().getCurveName(),
                    ecKeyPair.getSpec().getFieldSize(),
                    KeyEncoder.encodeParams(ecKeyPair.getKeyType()))),
                    new KeyEncodingPair(ecKeyPair.getPublicKeyBytes(), ecKeyPair.getPrivateKeyBytes()));
        }
        // KeyDescriptor is the last type tested, so any other parameter type fails here.
        if (!(keyParameters instanceof KeyDescriptor)) {
            throw new IOException("key parameters not recognized");
        }
        KeyDescriptor descriptor = (KeyDescriptor) keyParameters;
        // The descriptor's parameters are decoded and stored together with its algorithm, order
        // and curve.
        KeyHolder bcInfo = new KeyHolder(descriptor.getAlgorithm(), descriptor.getOrder(), descriptor.getCurve(),
                KeyEncoder.decodeParams(descriptor.getParams()));
        return new KeyResult(new KeyReference(AlgorithmId.KEY_DESCRIPTOR), bcInfo);
    }
}
