package o;

class ThrowableHandler extends ContextualTask<EmptyResult>
{
    public ThrowableHandler(final ExecutionContext executionContext, final boolean b) {
        super(executionContext, true, b);
    }
    
    @Override
    protected boolean handleException(final Throwable throwable) {
        ExceptionHandlers.handle(this.getContext(), throwable);
        // Returning true marks the throwable as handled once ExceptionHandlers has received it.
        return true;
    }
}
