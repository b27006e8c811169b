package o;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ArrayBufferUtils {
    public static final NamedMarker NO_VALUE = new NamedMarker("NO_VALUE");

    // The array length is a power of two, so masking wraps the index around the ring buffer.
    public static final Object getElement(final Object[] array, final long n) {
        return array[array.length - 1 & (int)n];
    }
    
    public static final void setElement(final Object[] array, final long n, final Object o) {
        array[array.length - 1 & (int)n] = o;
    }
    
    public static final <T> DataFlow<T> ensureBufferedChannel(final SharedDataFlow<? extends T> sharedFlow, final FlowContext context, int n, final BufferOverflow bufferOverflow) {
        if ((n == 0 || n == -3) && bufferOverflow == BufferOverflow.SUSPEND) {
            return (DataFlow)sharedFlow;
        }
        return (DataFlow)new BufferedDataFlow<>((DataFlow)sharedFlow, context, n, bufferOverflow);
    }
}
