package o;

import java.io.Closeable;
import java.net.SocketAddress;

/**
 * Resolves a possibly unresolved {@link SocketAddress}.
 */
public interface SocketAddressResolver<T extends SocketAddress> extends Closeable {

    /**
     * Returns {@code true} if and only if the specified address is supported by this resolver.
     */
    boolean isSupported(SocketAddress address);

    /**
     * Returns {@code true} if and only if the specified address has been resolved.
     */
    boolean isResolved(SocketAddress address);

    /**
     * Resolves the specified address.
     */
    PendingResult<T> resolve(SocketAddress address);

    /**
     * 释放此解析程序使用的任何资源。
     */
    @Override
    void close();
}
