/*
 * Schedules upload work with Android's JobScheduler under a job id derived from the transport
 * context. The id comes from hashing the package name, backend name, priority and extras. A new
 * job is built only when forced, or when no pending job with that id has at least the requested
 * attempt number. The SchedulerConfig configures the JobInfo from the priority, the event store's
 * next call time and the attempt. The job targets JobInfoSchedulerService and carries the attempt
 * number, backend name, priority and Base64 extras in its extras bundle.
 */
package app;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.zip.Adler32;

public class JobInfoScheduler implements WorkScheduler {
    private final Context context;
    /**
     * Event store read for the backend's next call time, which feeds both the job configuration
     * and the log line.
     */
    private final EventStore clock;
    private final SchedulerConfig config;

    public JobInfoScheduler(Context context, EventStore callTimeStore, SchedulerConfig schedulerConfig) {
        this.context = context;
        this.clock = callTimeStore;
        this.config = schedulerConfig;
    }

    // Job id is a checksum of package name, backend name, priority and extras.
    int computeJobId(TransportContext transportContext) {
        Adler32 adler32 = new Adler32();
        adler32.update(this.context.getPackageName().getBytes(Charset.forName("UTF-8")));
        adler32.update(transportContext.getBackendName().getBytes(Charset.forName("UTF-8")));
        // The mapped priority goes in as four big-endian bytes, so priority 1 adds 00 00 00 01 to
        // the checksum.
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(transportContext.getPriority())).array());
        if (transportContext.getExtras() != null) {
            adler32.update(transportContext.getExtras());
        }
        // Adler32 yields an unsigned 32-bit value in a long; the cast keeps the low 32 bits, so
        // ids may be negative. Equal inputs always give the same id, and distinct contexts can
        // still share one.
        return (int) adler32.getValue();
    }

    // True when a pending job with this id already has at least the given attempt number.
    private static boolean isJobScheduledWithAttempts(JobScheduler jobScheduler, int jobId, int numberOfAttempts) {
        for (JobInfo jobInfo : jobScheduler.getAllPendingJobs()) {
            // PersistableBundle.getInt returns 0 for a missing key, so a job without this extra
            // counts as attempt 0.
            int attemptNumber = jobInfo.getExtras().getInt("attemptNumber");
            if (jobInfo.getId() == jobId) {
                // The first job with a matching id decides. With attempt 2 pending, a request for
                // attempt 1 returns true and is skipped, while a request for 3 returns false.
                return attemptNumber >= numberOfAttempts;
            }
        }
        return false;
    }

    @Override
    public void schedule(TransportContext transportContext, int attemptNumber) {
        // Not forced, so a pending job with an equal or later attempt suppresses the new one.
        schedule(transportContext, attemptNumber, false);
    }

    @Override
    public void schedule(TransportContext transportContext, int attemptNumber, boolean force) {
        ComponentName componentName = new ComponentName(this.context, JobInfoSchedulerService.class);
        // "jobscheduler" is the string value of Context.JOB_SCHEDULER_SERVICE.
        JobScheduler jobScheduler = (JobScheduler) this.context.getSystemService("jobscheduler");
        int computeJobId = computeJobId(transportContext);
        if (force || !isJobScheduledWithAttempts(jobScheduler, computeJobId, attemptNumber)) {
            long nextCallTime = this.clock.getNextCallTime(transportContext);
            JobInfo.Builder builder = this.config.configureJob(new JobInfo.Builder(computeJobId, componentName), transportContext.getPriority(), nextCallTime, attemptNumber);
            PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putInt("attemptNumber", attemptNumber);
            persistableBundle.putString("backendName", transportContext.getBackendName());
            persistableBundle.putInt("priority", PriorityMapping.toInt(transportContext.getPriority()));
            if (transportContext.getExtras() != null) {
                // PersistableBundle has no byte-array type, so extras are stored as a Base64
                // string with flag 0 (Base64.DEFAULT). When extras are null the key is left out.
                persistableBundle.putString("extras", Base64.encodeToString(transportContext.getExtras(), 0));
            }
            builder.setExtras(persistableBundle);
            // The delay is recomputed from the config only for this log message; it is not passed
            // to the builder here.
            Object[] logArgs = {Integer.valueOf(computeJobId), Long.valueOf(this.config.getScheduleDelay(transportContext.getPriority(), nextCallTime, attemptNumber)), Long.valueOf(nextCallTime), Integer.valueOf(attemptNumber)};
            Logging.d("JobInfoScheduler", "Scheduling job %d in %d ms (backend's next call at %d), attempt %d", logArgs);
            // JobScheduler replaces any pending job that has the same id.
            jobScheduler.schedule(builder.build());
            return;
        }
        // Reached only when not forced and a pending job with this id already has an equal or
        // higher attempt number.
        Logging.d("JobInfoScheduler", "Upload for %s is already scheduled", transportContext);
    }
}
