package o;

public interface FragmentScheduler {
    FragmentTabHost$TabInfo schedule(final long delay, final Runnable block, final ExecutionContext context);
    
    void post(final long delay, final ResumeCallback<? super VoidResult> callback);
    
    public static final class Factory
    {
        /**
         * Routes to whatever DefaultSchedulers.getDefault() returns at call time, so callers need
         * no scheduler instance.
         */
        public static FragmentTabHost$TabInfo create(final long n, final Runnable runnable, final ExecutionContext context) {
            return DefaultSchedulers.getDefault().schedule(n, runnable, context);
        }
    }
}
