package o;

public abstract interface PlainQueue
        extends BaseQueue
{
    /**
     * This poll declares no checked exceptions, so callers need no try block.
     */
    @Override
    public abstract Object poll();
}
