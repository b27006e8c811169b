/*
 * Helpers around the kotlinx Job: they make new jobs, dispose a handle when a job completes, and
 * cancel or check the Job held in a CoroutineContext.
 */
package o;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.DisposeOnCompletion;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobNode;

final class JobUtils {
    /**
     * Bit 0 of i drops the parent: i=1 gives a root Job and i=0 gives a child of job.
     */
    public static CompletableJob childOf(Job job, int i) {
        Job parent = job;
        if ((i & 1) != 0) {
            parent = null;
        }
        return JobKt.Job(parent);
    }

    public static final CompletableJob asChildHandle(Job job) {
        return new JobImpl(job);
    }

    public static final DisposableHandle attachChild(Job job, DisposableHandle handle) {
        // The handle is disposed once job completes, and the returned handle can undo this
        // registration.
        return job.invokeOnCompletion((Function1) (JobNode) new DisposeOnCompletion(handle));
    }

    public static void cancel(CoroutineContext context, CancellationException e, int i) {
        // With bit 0 of i set, e is discarded and the context is cancelled with a null cause.
        CancellationException cause = (1 & i) != 0? null: e;
        JobKt.cancel(context, cause);
    }

    public static final void cancelContext(CoroutineContext context, CancellationException e) {
        // A context without a Job leaves nothing to cancel, so the call does nothing.
        Job job = (Job) context.get((CoroutineContext.Key) Job.Key);
        if (job != null) {
            job.cancel(e);
        }
    }

    public static final void ensureActive(Job job) {
        // isActive is false for completed jobs too, so this throws after normal completion as well
        // as after cancellation.
        if (!job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static final void ensureActiveContext(CoroutineContext context) {
        Job job = (Job) context.get((CoroutineContext.Key) Job.Key);
        // Unlike jobOf, a context with no Job passes silently.
        if (job != null) {
            JobKt.ensureActive(job);
        }
    }

    public static final Job jobOf(CoroutineContext context) {
        Job job = (Job) context.get((CoroutineContext.Key) Job.Key);
        // The exception message includes the context so the caller can see what it held.
        if (job == null) {
            StringBuilder builder = new StringBuilder();
            builder.append("Current context doesn't contain Job in it: ");
            builder.append(context);
            throw new IllegalStateException(builder.toString().toString());
        }
        return job;
    }
}
