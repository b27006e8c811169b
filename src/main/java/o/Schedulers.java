/*
 * Holds shared scheduler instances and hands them out through PluginHooks, so each accessor
 * returns whatever the hook yields for the stored value. The static block builds the trampoline,
 * computation and single schedulers in that order from Callable suppliers, then calls
 * SchedulerSetup.prepare and passes the io supplier to PluginHooks. Each Callable returns an
 * instance from a nested holder class, whose static block runs only when that holder is first
 * touched, so each scheduler is built once and only on demand.
 */
package o;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Schedulers {
    static final BaseScheduler trampolineSupplier;
    static final BaseScheduler computationSupplier;
    static final BaseScheduler singleSupplier;

    static {
        trampolineSupplier = PluginHooks.initTrampoline(new TrampolineCallable());
        computationSupplier = PluginHooks.initComputation(new ComputationCallable());
        singleSupplier = PluginHooks.initSingle(new SingleCallable());
        SchedulerSetup.prepare();
        PluginHooks.initIo(new IoCallable());
    }

    public static BaseScheduler computation() {
        // The stored value goes through the hook on every call, so the result may differ from
        // computationSupplier itself.
        return PluginHooks.onComputation(Schedulers.computationSupplier);
    }

    public static BaseScheduler single() {
        return PluginHooks.onSingle(Schedulers.singleSupplier);
    }

    public static BaseScheduler trampoline() {
        return PluginHooks.onTrampoline(Schedulers.trampolineSupplier);
    }

    public static BaseScheduler fromExecutor(final Executor executor) {
        // Each call wraps the executor in a new ExecutorScheduler; false turns off interrupting
        // running tasks when a worker is disposed.
        return new ExecutorScheduler(executor, false);
    }

    static final class IoCallable implements Callable<BaseScheduler> {
        @Override
        public BaseScheduler call() throws Exception {
            return get();
        }

        public static BaseScheduler get() throws Exception {
            return IoHolder.INSTANCE;
        }

        static final class IoHolder {
            static final BaseScheduler INSTANCE;

            static {
                // Built the first time IoCallable.get reads INSTANCE, not when Schedulers itself
                // loads.
                INSTANCE = new NewThreadScheduler();
            }
        }
    }

    static final class ComputationCallable implements Callable<BaseScheduler> {
        @Override
        public BaseScheduler call() throws Exception {
            return get();
        }

        public static BaseScheduler get() throws Exception {
            return ComputationHolder.INSTANCE;
        }

        static final class ComputationHolder {
            static final BaseScheduler INSTANCE;
            static {
                INSTANCE = new ComputationPoolScheduler();
            }
        }
    }

    static final class SingleCallable implements Callable<BaseScheduler> {
        @Override
        public BaseScheduler call() throws Exception {
            return get();
        }

        public static BaseScheduler get() throws Exception {
            return SingleHolder.INSTANCE;
        }

        static final class SingleHolder {
            static final BaseScheduler INSTANCE;

            static {
                INSTANCE = new SinglePoolScheduler();
            }
        }
    }

    static final class TrampolineCallable implements Callable<BaseScheduler> {
        @Override
        public BaseScheduler call() throws Exception {
            return get();
        }

        public static BaseScheduler get() throws Exception {
            return TrampolineHolder.INSTANCE;
        }

        static final class TrampolineHolder {
            static final BaseScheduler INSTANCE;

            static {
                INSTANCE = new TrampolineQueueScheduler();
            }
        }
    }
}
