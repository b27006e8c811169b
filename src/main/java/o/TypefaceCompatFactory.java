/*
 * Abstract holder of one package-private static factory that picks a datatransport WorkScheduler
 * by SDK level. Either choice receives the same context, event store and scheduler config.
 */
package o;

import android.content.Context;
import android.os.Build;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.time.Clock;

public abstract class TypefaceCompatFactory {
    /**
     * Devices on API 21 or newer get JobInfoScheduler; older ones get AlarmManagerScheduler, the
     * only branch that uses the clock.
     */
    static WorkScheduler create(Context context, EventStore eventStore, SchedulerConfig schedulerConfig, Clock clock) {
        // API 21 is where the platform JobScheduler, which JobInfoScheduler builds on, first
        // appeared; a device on SDK 19, for example, takes the alarm path.
        if (Build.VERSION.SDK_INT >= 21) {
            return new JobInfoScheduler(context, eventStore, schedulerConfig);
        }
        return new AlarmManagerScheduler(context, eventStore, clock, schedulerConfig);
    }
}
