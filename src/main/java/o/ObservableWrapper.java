package o;

abstract class ObservableWrapper
        extends EventStream
{
    /**
     * Set once at construction; subclasses subscribe to this upstream and transform its items.
     */
    protected final EventStreamSource source;

    ObservableWrapper(EventStreamSource paramSource)
    {
        this.source = paramSource;
    }
}
