/*
 * Play Services success listener that ignores the task result and calls markFetched on the
 * FetchDispatcher it was built with.
 */
package o;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DispatchOnSuccess implements OnSuccessListener {
    public final FetchDispatcher dispatcher;

    public DispatchOnSuccess(FetchDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onSuccess(Object obj) {
        dispatcher.markFetched();
    }
}
