/*
 * Resolves a host name to a single InetAddress through AddressLookup.addressByName. The promise
 * completes with that address, or with a failure for UnknownHostException, while any other
 * exception propagates from doResolve.
 */
package o;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class InetAddressResolver extends InetResolverBase {
    public InetAddressResolver(TaskExecutor executor) {
        super(executor);
    }

    @Override
    protected void doResolve(String unresolvedAddress, SettableResult<InetAddress> promise)
        throws Exception {
        try {
            promise.setSuccess(AddressLookup.addressByName(unresolvedAddress));
        } catch (UnknownHostException e) {
            promise.setFailure(e);
        }
    }
}
