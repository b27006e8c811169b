/*
 * Turns a parsed public key structure into key parameters by picking a parser from a static table
 * keyed on the algorithm identifier. parseKey reads the identifier from the key info, looks it up,
 * and passes the whole key info to the matching nested parser. An identifier with no entry ends in
 * an IOException. The static initializer fills the table once. Each nested parser reads the key
 * bits or octets, and in some cases the algorithm parameters, to build one kind of key object.
 */
package app;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PublicKeyParsers {
    /**
     * Keyed by the identifier object that AlgorithmId.getAlgorithm returns, so lookups depend on
     * that type's equals and hashCode. Entries are written only in the static block below and are
     * read by parseKey.
     */
    private static Map parsers = new HashMap();

    static class RsaKeyParser extends AlgorithmParser {
        private RsaKeyParser() {
            super((byte) 0);
        }

        /**
         * The byte argument is ignored. The static block uses this constructor, and each nested
         * parser below repeats the same pair of constructors.
         */
        RsaKeyParser(byte b) {
            this();
        }

        @Override
        KeyParameters parse(PublicKeyInfo keyInfo) throws IOException {
            // Wraps the raw bytes of the public key bit string without looking at the algorithm
            // parameters.
            return new SimplePublicKey(keyInfo.getPublicKeyBits().getBytes());
        }
    }

    static class DhKeyParser extends AlgorithmParser {
        private DhKeyParser() {
            super((byte) 0);
        }

        DhKeyParser(byte b) {
            this();
        }

        @Override
        KeyParameters parse(PublicKeyInfo keyInfo) throws IOException {
            // The key category comes from the full algorithm id, parameters included, and is
            // paired with the octets of the key bits.
            return new CategorizedPublicKey(KeyUtils.lookup(keyInfo.getAlgorithmId()), keyInfo.getPublicKeyBits().getOctets());
        }
    }

    static class EcKeyParser extends AlgorithmParser {
        private EcKeyParser() {
            super((byte) 0);
        }

        EcKeyParser(byte b) {
            this();
        }

        @Override
        KeyParameters parse(PublicKeyInfo keyInfo) throws IOException {
            byte[] encoded = OctetStringValue.getInstance((Object) keyInfo.getPublicKey()).getOctets();
            // A leading value of 1 selects the prefixed encoding
            if (Packer.readInt(encoded, 0) != 1) {
                // When the leading value is not 1, a 64-byte array loses its first four bytes,
                // leaving bytes 4 to 63 (60 bytes). An array of any other length is decoded
                // unchanged.
                if (encoded.length == 64) {
                    encoded = ByteArrays.copyOfRange(encoded, 4, encoded.length);
                }
                return RawKeyDecoder.decode(encoded);
            }
            // The prefixed form always has its first four bytes dropped before decoding. An 8-byte
            // input, for example, reaches the decoder as 4 bytes.
            return PrefixedKeyDecoder.decode(ByteArrays.copyOfRange(encoded, 4, encoded.length));
        }
    }

    static class X25519KeyParser extends AlgorithmParser {
        private X25519KeyParser() {
            super((byte) 0);
        }

        X25519KeyParser(byte b) {
            this();
        }

        @Override
        KeyParameters parse(PublicKeyInfo keyInfo) throws IOException {
            // getInstance yields null when the algorithm parameters don't form
            // TreeSignatureParams. In that case the parameter set is chosen from the value read at
            // the start of the encoded key.
            TreeSignatureParams params = TreeSignatureParams.getInstance(keyInfo.getAlgorithmId().getParameters());
            TreePublicKey.Builder builder;
            if (params != null) {
                BrowserHandle digest = params.getTreeDigest().getAlgorithm();
                TreePublicKeyData keyData = TreePublicKeyData.getInstance(keyInfo.getPublicKey());
                // With parameters present, the tree height and the digest looked up from its
                // algorithm identifier set the parameters, and the seed and root come from the
                // structured key data.
                builder = new TreePublicKey.Builder(new TreeParameters(params.getHeight(), KeyUtils.lookup(digest))).withSeed(keyData.getSeed()).withRoot(keyData.getRoot());
            } else {
                byte[] encoded = OctetStringValue.getInstance((Object) keyInfo.getPublicKey()).getOctets();
                // The whole encoded array goes to withEncoded, including the leading value used to
                // pick the parameters. EcKeyParser strips its prefix instead.
                builder = new TreePublicKey.Builder(TreeParameters.forId(Packer.readInt(encoded, 0))).withEncoded(encoded);
            }
            return builder.build();
        }
    }

    static class Ed448KeyParser extends AlgorithmParser {
        private Ed448KeyParser() {
            super((byte) 0);
        }

        Ed448KeyParser(byte b) {
            this();
        }

        @Override
        KeyParameters parse(PublicKeyInfo keyInfo) throws IOException {
            MultiTreePublicKey.Builder builder;
            // Follows the same two paths as the parser above, but the parameters also carry a
            // layer count taken from the algorithm parameters.
            MultiTreeSignatureParams params = MultiTreeSignatureParams.getInstance(keyInfo.getAlgorithmId().getParameters());
            if (params != null) {
                BrowserHandle digest = params.getTreeDigest().getAlgorithm();
                TreePublicKeyData keyData = TreePublicKeyData.getInstance(keyInfo.getPublicKey());
                builder = new MultiTreePublicKey.Builder(new MultiTreeParameters(params.getHeight(), params.getLayers(), KeyUtils.lookup(digest))).withSeed(keyData.getSeed()).withRoot(keyData.getRoot());
            } else {
                byte[] encoded = OctetStringValue.getInstance((Object) keyInfo.getPublicKey()).getOctets();
                builder = new MultiTreePublicKey.Builder(MultiTreeParameters.forId(Packer.readInt(encoded, 0))).withEncoded(encoded);
            }
            return builder.build();
        }
    }

    static class EdKeyParser extends AlgorithmParser {
        private EdKeyParser() {
            super((byte) 0);
        }

        EdKeyParser(byte b) {
            this();
        }

        @Override
        KeyParameters parse(PublicKeyInfo keyInfo) throws IOException {
            MatrixKeyData keyData = MatrixKeyData.getInstance(keyInfo.getPublicKey());
            // Every field of the matrix key comes from the structured key data. The digest is
            // passed by name, not as an identifier.
            return new MatrixPublicKey(keyData.getCodeLength(), keyData.getErrorCount(), keyData.getGeneratorMatrix(), KeyUtils.getDigestName(keyData.getDigestAlgorithm().getAlgorithm()));
        }
    }

    static class SigningKeyParser extends AlgorithmParser {
        private SigningKeyParser() {
            super((byte) 0);
        }

        SigningKeyParser(byte b) {
            this();
        }

        @Override
        KeyParameters parse(PublicKeyInfo keyInfo) throws IOException {
            // The digest lookup uses HashTreeParams read from the algorithm parameters, and the
            // key bits are passed as raw bytes.
            return new NamedTreePublicKey(keyInfo.getPublicKeyBits().getBytes(), KeyUtils.lookup(HashTreeParams.getInstance(keyInfo.getAlgorithmId().getParameters())));
        }
    }

    /**
     * Has the same behavior as parseKey, which it calls directly.
     */
    public static KeyParameters parse(PublicKeyInfo keyInfo) throws IOException {
        return parseKey(keyInfo);
    }

    public static KeyParameters parseKey(PublicKeyInfo keyInfo) throws IOException {
        AlgorithmId algorithmId = keyInfo.getAlgorithmId();
        // A parser is chosen only by the algorithm identifier. Its parameters play no part until
        // the chosen parser reads them.
        AlgorithmParser algorithmParser = (AlgorithmParser) parsers.get(algorithmId.getAlgorithm());
        if (algorithmParser != null) {
            return algorithmParser.parse(keyInfo);
        }
        // The message includes the unrecognised identifier, so the failing algorithm can be read
        // from the exception.
        StringBuilder sb = new StringBuilder();
        sb.append("algorithm identifier in public key not recognised: ");
        sb.append(algorithmId.getAlgorithm());
        throw new IOException(sb.toString());
    }

    /**
     * Base class for the table entries. Each subclass turns one PublicKeyInfo into KeyParameters
     * and may throw IOException on malformed input.
     */
    static abstract class AlgorithmParser {
        private AlgorithmParser() {
        }

        abstract KeyParameters parse(PublicKeyInfo keyInfo) throws IOException;

        AlgorithmParser(byte b) {
            this();
        }
    }

    static {
        // Registers ten entries, each a new parser instance. Both DH identifiers share
        // DhKeyParser. The tree and multi-tree parsers are also registered under the alternate
        // identifier set. If two identifiers were equal, the later put would replace the earlier
        // one.
        parsers.put(KeyAlgorithmIds.DH_KEY, new DhKeyParser((byte) 0));
        parsers.put(KeyAlgorithmIds.DH_KEY_VARIANT, new DhKeyParser((byte) 0));
        parsers.put(KeyAlgorithmIds.SIGNING_KEY, new SigningKeyParser((byte) 0));
        parsers.put(KeyAlgorithmIds.RSA_KEY, new RsaKeyParser((byte) 0));
        parsers.put(KeyAlgorithmIds.X25519_KEY, new X25519KeyParser((byte) 0));
        parsers.put(KeyAlgorithmIds.ED448_KEY, new Ed448KeyParser((byte) 0));
        parsers.put(AlternateKeyAlgorithmIds.X25519_KEY, new X25519KeyParser((byte) 0));
        parsers.put(AlternateKeyAlgorithmIds.ED448_KEY, new Ed448KeyParser((byte) 0));
        parsers.put(SignatureAlgorithmIds.EC_KEY, new EcKeyParser((byte) 0));
        parsers.put(KeyAlgorithmIds.ED_KEY, new EdKeyParser((byte) 0));
    }
}
