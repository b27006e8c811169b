package o;

public class HandleRequest extends EncodableObject {

    private final BrowserHandle handle;
    private final DataBlock data;

    /**
     * Returns the same instance, or null for null; otherwise reads element 0 as the handle and
     * element 1 as the data.
     */
    public static HandleRequest from(Object o) {
        if (o instanceof HandleRequest) {
            return (HandleRequest) o;
        }
        return o == null ? null : new HandleRequest(EncodedSequence.from(o));
    }

    public HandleRequest(BrowserHandle handle, byte[] bytes) {
        this.handle = handle;
        data = new ByteDataBlock(ByteArrays.copy(bytes));
    }

    private HandleRequest(EncodedSequence pdo) {
        handle = BrowserHandle.from(pdo.getElement(0));
        data = DataBlock.from((Object) pdo.getElement(1));
    }

    public BrowserHandle getHandle() {
        return handle;
    }

    @Override
    public MessageResult invoke() {
        // Uses the same element order the private constructor reads.
        EncodableList to = new EncodableList(2);
        to.add(handle);
        to.add(data);
        return new SequenceResult(to);
    }

    public byte[] toBytes() {
        return ByteArrays.copy(data.getBytes());
    }
}
