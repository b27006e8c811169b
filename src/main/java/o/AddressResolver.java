/*
 * Base for resolvers of one SocketAddress subtype: the constructor fixes an executor and a type
 * matcher, isSupported tests addresses against that type, and resolve turns every outcome into a
 * Future from that executor. Subclasses supply doIsResolved and doResolve, and resolve calls
 * doResolve only for supported addresses that doIsResolved reports as unresolved.
 */
package o;

import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.Promise;
import io.netty.util.internal.TypeParameterMatcher;

import java.net.SocketAddress;
import java.nio.channels.UnsupportedAddressTypeException;

public abstract class AddressResolver<T extends SocketAddress> implements io.netty.resolver.AddressResolver<T> {

    private final EventExecutor executor;
    private final TypeParameterMatcher matcher;

    protected AddressResolver(EventExecutor executor, Class<? extends T> addressType) {
        this.executor = ArgumentChecks.checkNotNull(executor, "executor");
        // TypeParameterMatcher.get gives an instance check for addressType, so isSupported also
        // accepts subclasses of it.
        this.matcher = TypeParameterMatcher.get(addressType);
    }

    protected EventExecutor executor() {
        return executor;
    }

    @Override
    public boolean isSupported(SocketAddress address) {
        return matcher.match(address);
    }

    @Override
    public final boolean isResolved(SocketAddress address) {
        // Unsupported types throw here instead of reaching the unchecked cast below.
        if (!isSupported(address)) {
            throw new UnsupportedAddressTypeException();
        }

        @SuppressWarnings("unchecked")
        final T castAddress = (T) address;
        return doIsResolved(castAddress);
    }

    protected abstract boolean doIsResolved(T paramAddress);

    @Override
    public final Future<T> resolve(SocketAddress address) {
        ArgumentChecks.checkNotNull(address, "address");
        if (!isSupported(address)) {
            // Address type not supported by the resolver
            return executor().newFailedFuture(new UnsupportedAddressTypeException());
        }

        // isResolved cannot throw here because the support check above has already returned for
        // unsupported types.
        if (isResolved(address)) {
            // Resolved already; no need to perform a lookup
            @SuppressWarnings("unchecked")
            final T cast = (T) address;
            return executor.newSucceededFuture(cast);
        }

        // Exceptions thrown synchronously by doResolve come back as a failed future instead of
        // reaching the caller; otherwise the returned promise completes only when doResolve
        // completes it.
        try {
            final Promise<T> promise = executor().newPromise();
            doResolve((T) address, promise);
            return promise;
        } catch (Exception e) {
            return executor().newFailedFuture(e);
        }
    }

    @Override
    public void close() {
        // no-op
    }

    protected abstract void doResolve(T paramAddress, Promise<T> paramPromise) throws Exception;
}
