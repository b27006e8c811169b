package o;

public class TokenMessageSupplier extends EncodableStructure {
    private final byte[] first;
    private final byte[] second;

    public TokenMessageSupplier(byte[] first2, byte[] second2) {
        this.first = ByteArrays.copy(first2);
        this.second = ByteArrays.copy(second2);
    }

    @Override
    public EncodedPrimitive toPrimitive() {
        // Field order is fixed: integer 0, then first, then second.
        EncodableList encodableList = new EncodableList();
        encodableList.add(new EncodedInteger(0L));
        encodableList.add(new EncodedOctets(this.first));
        encodableList.add(new EncodedOctets(this.second));
        return new EncodedSequence(encodableList);
    }
}
