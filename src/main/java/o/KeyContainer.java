/*
 * Holds a key handler, hash function bytes, a sample size and digest bytes, and builds from them a
 * DerivationState whose hasher matches the handler's algorithm and whose index is the sample size.
 * createPacket derives a 32-byte key from such a state. It then feeds the hash function bytes, the
 * sample size, a fixed short and that key into a new hasher, and builds a SigningContext from
 * them.
 */
package o;

class KeyContainer {
    private final KeyHandler handler;
    private final byte[] hashFunctionBytes;
    private final int sampleSize;
    private final byte[] limbsBytes;

    public KeyContainer(KeyHandler handler, byte[] hashFunctionBytes, int sampleSize, byte[] digestBytes) {
        this.handler = handler;
        this.hashFunctionBytes = hashFunctionBytes;
        this.sampleSize = sampleSize;
        this.limbsBytes = digestBytes;
    }

    DerivationState createState() {
        DerivationState state = new DerivationState(this.hashFunctionBytes, this.limbsBytes, Hashers.create(this.handler.getHashAlgorithm()));
        state.setIndex(this.sampleSize);
        return state;
    }

    SigningContext createPacket(SignatureParameters hmac, byte[][] signatures) {
        byte[] hmacKey = new byte[32];
        DerivationState state = createState();
        // The counter is set before derive runs, so the derived key depends on this value.
        state.setCounter(-3);
        state.derive(hmacKey, false);
        Hasher hasher = Hashers.create(this.handler.getHashAlgorithm());
        // The hasher state handed to SigningContext depends on the order of these four inputs, so
        // reordering them changes it.
        HashInput.addBytes(getHashFunctionBytes(), hasher);
        HashInput.addInt(getSampleSize(), hasher);
        HashInput.addShort((short) -32383, hasher);
        HashInput.addBytes(hmacKey, hasher);
        return new SigningContext(this, hmac, hasher, hmacKey, signatures);
    }

    public int getSampleSize() {
        return this.sampleSize;
    }

    public KeyHandler getHandler() {
        return this.handler;
    }

    public byte[] getHashFunctionBytes() {
        return this.hashFunctionBytes;
    }
}
