/*
 * Channel-like send interface with a non-suspending attempt, a suspending enqueue, offer and
 * close, plus static helpers in Defaults. offerBlocking turns the result object from attempt into
 * a boolean, rethrowing any carried failure after recovering its stack trace. closeDefault
 * resolves a default-argument bitmask and then delegates to close.
 */
package o;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.StackTraceRecoveryKt;

public interface Mailbox<E> {

    public boolean offer(E element);
    boolean close(Throwable cause);
    void onClosed(Function1<? super Throwable, Unit> handler);
    boolean isLogoutPending();
    Object attempt(E element);
    Object enqueue(E element,Continuation<? super Unit> continuation);

    /**
     * Default implementations of the mailbox operations.
     */
    public static final class Defaults {
        public static <E> boolean offerBlocking(Mailbox<? super E> mailbox, E element) {
            try {
                Object result = mailbox.attempt(element);
                // A successful result gives true; a failed result with a cause throws that cause;
                // a failed result without a cause gives false.
                if (ChannelResult.isSuccess(result)) return true;
                Throwable throwable =ChannelResult.exceptionOrNull(result);
                if (throwable != null) throw StackTraceRecoveryKt.recoverStackTrace(throwable);
                return false;
            } catch (Throwable exc) {
                // Everything caught, including the recovered throwable raised just above, is
                // rethrown unchanged and unwrapped, checked exceptions included.
                throw rethrowUnchecked(exc);
            }
        }

        // Bit 0 of the mask means the cause was left at its default (null).
        public static boolean closeDefault(Mailbox mailbox, Throwable cause, int mask, Object marker) {
            // A non-null marker signals a super call with default arguments, which is rejected
            // outright.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            // For example, closeDefault(m, e, 1, null) calls m.close(null), while mask 0 passes e
            // through.
            if ((mask & 1) != 0) {
                cause = null;
            }
            return mailbox.close(cause);
        }

        /**
         * Because of erasure the cast does nothing at run time, so any throwable escapes without a
         * throws clause; the RuntimeException return type only lets callers write throw at the
         * call site.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exc) throws T {
            throw (T) exc;
        }
    }
}
