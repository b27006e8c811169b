/*
 * Index helpers for a ring buffer held in an Object array and addressed by a growing long index, a
 * shared NO_VALUE marker, and a rule that either returns a SharedFlow unchanged or wraps it in a
 * channel-backed operator for a given context, capacity and overflow policy.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.internal.Symbol;

public final class ArrayBufferUtils {
    public static final Symbol NO_VALUE = new Symbol("NO_VALUE");

    // The array length is a power of two, so masking wraps the index around the ring buffer.
    public static final Object getElement(final Object[] array, final long n) {
        // Example: with length 8 and n = 13, the index is 13 & 7 = 5.
        return array[array.length - 1 & (int)n];
    }
    
    public static final void setElement(final Object[] array, final long n, final Object o) {
        array[array.length - 1 & (int)n] = o;
    }
    
    public static final <T> Flow<T> ensureBufferedChannel(final SharedFlow<? extends T> sharedFlow, final CoroutineContext context, int n, final BufferOverflow bufferOverflow) {
        if ((n == 0 || n == -3) && bufferOverflow == BufferOverflow.SUSPEND) {
            return (Flow)sharedFlow;
        }
        return (Flow)new ChannelFlowOperatorImpl<>((Flow)sharedFlow, context, n, bufferOverflow);
    }
}
