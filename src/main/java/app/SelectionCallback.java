/*
 * CallbackHub listener that keeps no state: it ignores its constructor arguments and every
 * received value.
 */
package app;

import o.CallbackHub;

public final class SelectionCallback implements CallbackHub.Listener {
    public SelectionCallback(SelectionRegistry.Entry entry, SelectionTarget target) {
    }

    @Override
    public final void onValue(Object obj) {
    }
}
