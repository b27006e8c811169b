package common;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.IOException;
import java.io.OutputStream;
import com.facebook.common.internal.Throwables;

public abstract class PooledOutputStream extends OutputStream {
    public abstract int size();

    public abstract PooledByteBuffer toByteBuffer();

    /**
     * Declares no IOException. A failure from the base close is passed to Throwables.propagate
     * instead.
     */
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            Throwables.propagate(e);
        }
    }
}
