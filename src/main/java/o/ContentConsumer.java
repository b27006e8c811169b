/*
 * A ListenerSet callback whose accept takes any event object and performs no action.
 */
package o;

public final class ContentConsumer implements ListenerSet.InstrumentAction {
    public ContentConsumer(PlayerAnalyticsListener.valueOf value, long number, int index) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
