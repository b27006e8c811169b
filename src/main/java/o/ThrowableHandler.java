/*
 * Runs as a coroutine with a Unit result whose failures go to the context's coroutine exception
 * handling. Returning true from handleJobException marks each such exception as handled.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

class ThrowableHandler extends AbstractCoroutine<Unit>
{
    public ThrowableHandler(final CoroutineContext executionContext, final boolean b) {
        super(executionContext, true, b);
    }
    
    @Override
    protected boolean handleJobException(final Throwable throwable) {
        CoroutineExceptionHandlerKt.handleCoroutineException(this.getContext(), throwable);
        return true;
    }
}
