/*
 * Declares a channel that can both send and receive elements. It also exposes a default buffer
 * capacity, which is read once from a system property when DefaultBufferSize is initialised.
 */
package common;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.internal.SystemPropsKt;

public interface Channel<E> extends SendChannel<E>, ReceiveChannel<E> {

  final class DefaultBufferSize {
    private DefaultBufferSize() {
    }

    /**
     * Uses 64 when the property is unset, and accepts only values from 1 to Integer.MAX_VALUE - 1.
     */
    private static final int defaultBuffer = SystemPropsKt.systemProp(
            "kotlinx.coroutines.channels.defaultBuffer", 64, 1, Integer.MAX_VALUE - 1);
    static final Channel.DefaultBufferSize INSTANCE = new Channel.DefaultBufferSize();

    public static int getDefaultBuffer() {
      return defaultBuffer;
    }
  }

  Channel.DefaultBufferSize holder = DefaultBufferSize.INSTANCE;
}
