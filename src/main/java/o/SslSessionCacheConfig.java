/*
 * Reads and writes the session-cache timeout, the cache size and the session id context of a
 * native SSL context through tcnative SSLContext calls. Setters take the context's shared write
 * lock and getters take its read lock. Each lock is released in a finally block, so a failing
 * native call does not leave it held. A negative timeout or size is rejected before any lock is
 * taken.
 */
package o;

import io.netty.internal.tcnative.SSLContext;

import java.util.concurrent.locks.Lock;

public final class SslSessionCacheConfig extends SslSessionContextBase {
    SslSessionCacheConfig(NativeSslContext context, SslContextFacet facet) {
        super(context, facet);
    }

    @Override
    public void setSessionTimeout(int seconds) {
        // Zero is allowed; only negative values throw, and the exception carries no message.
        if (seconds < 0) {
            throw new IllegalArgumentException();
        }
        Lock writeLock = this.context.ctxLock.writeLock();
        writeLock.lock();
        try {
            SSLContext.setSessionCacheTimeout(this.context.ctx, seconds);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public int getSessionTimeout() {
        Lock readLock = this.context.ctxLock.readLock();
        readLock.lock();
        try {
            // The native value comes back as a long and is narrowed to int here.
            int sessionCacheTimeout = (int) SSLContext.getSessionCacheTimeout(this.context.ctx);
            return sessionCacheTimeout;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public void setSessionCacheSize(int size) {
        if (size < 0) {
            throw new IllegalArgumentException();
        }
        Lock writeLock = this.context.ctxLock.writeLock();
        writeLock.lock();
        try {
            SSLContext.setSessionCacheSize(this.context.ctx, size);
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public int getSessionCacheSize() {
        Lock readLock = this.context.ctxLock.readLock();
        readLock.lock();
        try {
            int sessionCacheSize = (int) SSLContext.getSessionCacheSize(this.context.ctx);
            return sessionCacheSize;
        } finally {
            readLock.unlock();
        }
    }

    public boolean setSessionIdContext(byte[] sidCtx) {
        Lock writeLock = this.context.ctxLock.writeLock();
        writeLock.lock();
        try {
            // Returns the native call's boolean result as given, and passes the byte array through
            // without checking it.
            boolean sessionIdContext = SSLContext.setSessionIdContext(this.context.ctx, sidCtx);
            return sessionIdContext;
        } finally {
            writeLock.unlock();
        }
    }
}
