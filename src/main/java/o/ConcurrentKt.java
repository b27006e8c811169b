/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy by reflection once, at class load.
 * values then calls it with true on a given executor and reports whether that worked.
 */
package o;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ConcurrentKt {
    private static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        }
        catch(Throwable ignored) {
            // A failed lookup leaves the method null, so values returns false instead of throwing.
            method = null;
        }
        setRemoveOnCancelPolicyMethod = method;
    }

    public static final boolean values(Executor executor) {
        try {
            // Any executor that is not a ScheduledThreadPoolExecutor returns false without a call.
            ScheduledThreadPoolExecutor scheduledExecutor = executor instanceof ScheduledThreadPoolExecutor ? ((ScheduledThreadPoolExecutor)executor) : null;
            if(scheduledExecutor == null) {
                return false;
            }
            Method method = ConcurrentKt.setRemoveOnCancelPolicyMethod;
            if(method == null) {
                return false;
            }
            // With the policy on, cancelled tasks leave the work queue at once; an invoke failure
            // is caught below and gives false.
            method.invoke(scheduledExecutor, Boolean.TRUE);
            return true;
        }
        catch(Throwable ignored) {
            return false;
        }
    }
}
