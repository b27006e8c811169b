/*
 * Subscriber that casts each incoming item to Event and passes it to the inherited handler when
 * that handler is an EventHandler. It also keeps its own Subject of values for callers to fetch.
 */
package app;

public class ActionSubscriber extends BaseSubscriber implements Observer {
    private final Subject<Value> subject = new Subject<>();

    ActionSubscriber(Downstream<? super Emission> downstream, Action action, Completion completion, boolean flag) {
        super(downstream, action, completion, flag);
    }

    @Override
    public void onNext(Object item) {
        // An item that is not an Event fails this cast with a ClassCastException.
        handleEvent((Event) item);
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
    }

    public void handleEvent(Event event) {
        if (handler instanceof EventHandler) {
            ((EventHandler) handler).onEvent(event);
        }
    }

    @Override
    void dispose() {
        // Removes itself from the owner's registry before the base class tears down.
        owner.registry.remove(this);
        super.dispose();
    }

    Subject<Value> getSubject() {
        return this.subject;
    }
}
