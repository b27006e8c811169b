/*
 * Builds a cold-launch entry from three stage timings and checks its start, duration and per-stage
 * metrics. The factory returns null while no stages are recorded. With stages recorded, each stage
 * metric is that stage's end minus its start, and the entry's start and duration span from app
 * creation to the end of activity start.
 */
package com.instabug.apm.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.instabug.apm.cache.model.AppLaunchEntry;
import com.instabug.apm.model.AppLaunchStage;
import com.instabug.apm.model.StageTiming;

import org.junit.Test;

/** A cold launch's entry spans app creation to activity start and carries each stage's metrics. */
public class DefaultAppLaunchEntryFactoryTest {

    @Test
    public void coldLaunchEntry() {
        AppLaunchDataRepository repository = new AppLaunchDataRepository(true);
        AppLaunchEntryFactory factory = new DefaultAppLaunchEntryFactory();
        // With no stages recorded, no entry can be built, so the result is null.
        assertNull(factory.createLaunchEntry("Home", "cold", repository));

        repository.getAppLaunchStages().put(AppLaunchStage.APP_CREATION, new StageTiming(1_000_000L, 100L, 400L));
        repository.getAppLaunchStages().put(AppLaunchStage.ACTIVITY_CREATION, new StageTiming(1_000_500L, 600L, 900L));
        repository.getAppLaunchStages().put(AppLaunchStage.ACTIVITY_START, new StageTiming(1_000_900L, 1_000L, 1_100L));

        AppLaunchEntry entry = factory.createLaunchEntry("Home", "cold", repository);

        assertEquals("cold", entry.getLaunchType());
        // The start is the app creation stage's first value, 1_000_000.
        assertEquals(1_000_000L, entry.getStartTime());
        // 1_100, the end of activity start, minus 100, the start of app creation, gives 1_000.
        assertEquals(1_000L, entry.getDuration());
        // 400 minus 100 gives 300. Activity creation is likewise 900 minus 600, and activity start
        // is 1_100 minus 1_000, which gives 100.
        assertEquals("300", entry.getMetrics().get("ap_on_c_mus"));
        assertEquals("300", entry.getMetrics().get("ac_on_c_mus"));
        assertEquals("100", entry.getMetrics().get("ac_on_st_mus"));
        // The activity start stage's first value, 1_000_900, as a string.
        assertEquals("1000900", entry.getMetrics().get("ac_on_st_mus_st"));
        // No stage supplies this metric, and it is expected as "0".
        assertEquals("0", entry.getMetrics().get("eal_mus"));
    }
}
