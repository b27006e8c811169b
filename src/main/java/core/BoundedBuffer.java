package core;

public class BoundedBuffer<E> extends BufferBase<E> {
    public BoundedBuffer(int initialCapacity) {
        super(initialCapacity);
    }

    @Override
    protected int getNextBufferSize(E[] buffer) {
        return ArrayChecks.length(buffer);
    }

    @Override
    protected long getCurrentBufferCapacity(long mask) {
        // Capacity is reported as the mask value itself.
        return mask;
    }

    @Override
    protected long availableInQueue(long pIndex, long cIndex) {
        return 2147483647L;
    }
}
