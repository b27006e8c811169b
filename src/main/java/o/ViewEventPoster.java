/*
 * Each event received is queued and one run of this object is scheduled on the dispatcher's
 * executor, and each run hands one queued event to the dispatcher.
 */
package o;

class ViewEventPoster implements Runnable, ViewEventListener {
    private final ViewEventDispatcher dispatcher;
    private final PendingQueue queue;

    ViewEventPoster(ViewEventDispatcher viewEventDispatcher) {
        this.dispatcher = viewEventDispatcher;
        this.queue = new PendingQueue();
    }

    @Override
    public void onEvent(ViewEventType viewEventType, Object data) {
        // Queue before scheduling, so the run it triggers finds an event.
        this.queue.offer(PendingEvent.create(viewEventType, data));
        this.dispatcher.getExecutor().execute(this);
    }

    @Override
    public void run() {
        PendingEvent poll = this.queue.poll();
        if (poll != null) {
            this.dispatcher.dispatch(poll);
            return;
        }
        // An empty queue means more runs than events.
        throw new IllegalStateException("No pending post available");
    }
}
