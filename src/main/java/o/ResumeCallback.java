/*
 * Extends Continuation with resume, cancel and completion operations keyed by tokens and handlers;
 * Defaults supplies the default-argument form of the two-argument tryResume.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;

public interface ResumeCallback<T> extends Continuation<T>
{
    Object tryResume(final T value, final Object token, final Function1<? super Throwable, Unit> handler);
    
    void complete(final Object token);
    
    Object tryResume(final Throwable error);
    
    void tryResume(final T value, final Function1<? super Throwable, Unit> handler);
    
    boolean isReady();
    
    void onEvent(final CoroutineDispatcher source, final T value);
    
    void subscribe(final Function1<? super Throwable, Unit> handler);
    
    boolean canHandle(final Throwable error);
    
    Object tryResume(final T value, final Object token);
    
    boolean cancel();
    
    public static final class Defaults
    {
        /**
         * Bit 2 of n marks the token as omitted: n=2 calls tryResume(o, null), while n=0 passes
         * o2. The Object-typed argument selects the value-and-token overload, and a non-null o3
         * throws.
         */
        public static Object tryResume(final ResumeCallback resumeCallback, final Object o, final Object o2, final int n, final Object o3) {
            if (o3 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryResume");
            }
            return resumeCallback.tryResume(o, (n & 0x2) != 0x0 ? null : o2);
        }
    }
}
