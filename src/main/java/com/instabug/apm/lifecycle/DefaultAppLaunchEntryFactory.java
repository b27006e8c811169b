/*
 * Builds an app launch entry from the repository's stage timings and picks cold, warm or hot
 * handling from the launch type string. Each apply method sets the entry's start time and duration
 * from two stages, then attaches a map of string metrics. The metric builders are layered: hot
 * fills the activity start values and the optional zero eal flag, warm adds activity creation, and
 * cold adds app creation on top of those.
 */
package com.instabug.apm.lifecycle;

import java.util.HashMap;
import java.util.Map;

import com.instabug.apm.cache.model.AppLaunchEntry;
import com.instabug.apm.model.AppLaunchStage;
import com.instabug.apm.model.StageTiming;

import kotlin.collections.MapsKt;

public final class DefaultAppLaunchEntryFactory implements AppLaunchEntryFactory {
    /**
     * A cold launch runs from app creation to the end of activity start. If app creation was not
     * recorded, the start time and duration stay unset, but the metrics are still attached.
     */
    private void applyColdLaunch(AppLaunchEntry appLaunchEntry, Map map, AppLaunchDataRepository appLaunchDataRepository) {
        setDurations(appLaunchEntry, (StageTiming) map.get(AppLaunchStage.APP_CREATION), (StageTiming) map.get(AppLaunchStage.ACTIVITY_START));
        appLaunchEntry.setMetrics(buildColdLaunchMetrics(map, appLaunchDataRepository));
    }

    // Cold launch metrics extend the warm launch ones with the app creation stage.
    private Map buildColdLaunchMetrics(Map map, AppLaunchDataRepository appLaunchDataRepository) {
        Map values = buildWarmLaunchMetrics(map, appLaunchDataRepository);
        StageTiming stageTiming = (StageTiming) map.get(AppLaunchStage.APP_CREATION);
        long j = 0;
        // A missing app creation stage gives "0" for both values rather than leaving the keys out.
        long e = stageTiming != null ? stageTiming.getStartTimeMicros() : 0L;
        if (stageTiming != null) {
            j = stageTiming.getDurationMicros();
        }
        values.put("ap_on_c_mus_st", String.valueOf(e));
        values.put("ap_on_c_mus", String.valueOf(j));
        return values;
    }

    // Duration spans from the start of the first stage to the end of the last one.
    private void setDurations(AppLaunchEntry appLaunchEntry, StageTiming stageTiming, StageTiming stageTiming2) {
        // If either stage is missing, the entry's start time and duration stay untouched. Example:
        // a start stage timestamp of 1000 and an end stage end timestamp of 5000 give a duration
        // of 4000.
        if (stageTiming == null || stageTiming2 == null) {
            return;
        }
        appLaunchEntry.setStartTime(stageTiming.getStartTimeMicros());
        appLaunchEntry.setDuration(stageTiming2.getStageEndTimestamp() - stageTiming.getStageStartTimestamp());
    }

    private void applyWarmLaunch(AppLaunchEntry appLaunchEntry, Map map, AppLaunchDataRepository appLaunchDataRepository) {
        // A warm launch runs from activity creation through activity start.
        setDurations(appLaunchEntry, (StageTiming) map.get(AppLaunchStage.ACTIVITY_CREATION), (StageTiming) map.get(AppLaunchStage.ACTIVITY_START));
        appLaunchEntry.setMetrics(buildWarmLaunchMetrics(map, appLaunchDataRepository));
    }

    // Warm launch metrics extend the hot launch ones with the activity creation stage.
    private Map buildWarmLaunchMetrics(Map map, AppLaunchDataRepository appLaunchDataRepository) {
        Map HashMap = buildHotLaunchMetrics(map, appLaunchDataRepository);
        StageTiming stageTiming = (StageTiming) map.get(AppLaunchStage.ACTIVITY_CREATION);
        HashMap.put("ac_on_c_mus_st", String.valueOf(stageTiming != null ? stageTiming.getStartTimeMicros() : 0L));
        HashMap.put("ac_on_c_mus", String.valueOf(stageTiming != null ? stageTiming.getDurationMicros() : 0L));
        return HashMap;
    }

    private Map buildHotLaunchMetrics(Map map, AppLaunchDataRepository appLaunchDataRepository) {
        // A fresh map is returned, so the warm and cold builders add their keys to it directly.
        Map HashMap = new HashMap();
        StageTiming stageTiming = (StageTiming) map.get(AppLaunchStage.ACTIVITY_START);
        long e = stageTiming != null ? stageTiming.getStartTimeMicros() : 0L;
        long a = stageTiming != null ? stageTiming.getDurationMicros() : 0L;
        HashMap.put("ac_on_st_mus_st", String.valueOf(e));
        HashMap.put("ac_on_st_mus", String.valueOf(a));
        // The eal_mus key appears only when the repository asks for it, and then always as "0".
        if (appLaunchDataRepository.shouldReportZeroEal()) {
            HashMap.put("eal_mus", "0");
        }
        return HashMap;
    }

    @Override
    public final AppLaunchEntry createLaunchEntry(String screenName, String type, AppLaunchDataRepository appLaunchDataRepository) {
        Map<AppLaunchStage, StageTiming> appLaunchStages = appLaunchDataRepository.getAppLaunchStages();
        // Kotlin's toMap returns a new read-only map, so later changes to the repository's map do
        // not affect this entry.
        Map<AppLaunchStage, StageTiming> stages = MapsKt.toMap(appLaunchStages);
        // With no activity start stage, no launch can be measured, so null is returned whatever
        // the type.
        if (stages.get(AppLaunchStage.ACTIVITY_START) != null) {
            AppLaunchEntry appLaunchEntry = new AppLaunchEntry();
            appLaunchEntry.setScreenName(screenName);
            appLaunchEntry.setType(type);
            // Switch on the launch type by hash code, then confirm with equals.
            int hashCode = type.hashCode();
            // The type must be non-null. These constants are the hash codes of "hot", "cold" and
            // "warm". Any other string returns an entry that holds only the screen name and type.
            if (hashCode != 103501) {
                if (hashCode != 3059428) {
                    if (hashCode == 3641989 && type.equals("warm")) {
                        applyWarmLaunch(appLaunchEntry, stages, appLaunchDataRepository);
                    }
                } else if (type.equals("cold")) {
                    applyColdLaunch(appLaunchEntry, stages, appLaunchDataRepository);
                }
            } else if (type.equals("hot")) {
                applyHotLaunch(appLaunchEntry, stages, appLaunchDataRepository);
            }
            return appLaunchEntry;
        }
        return null;
    }

    private void applyHotLaunch(AppLaunchEntry appLaunchEntry, Map map, AppLaunchDataRepository appLaunchDataRepository) {
        StageTiming stageTiming = (StageTiming) map.get(AppLaunchStage.ACTIVITY_START);
        // Passing the same stage twice makes the duration that stage's own end minus its start.
        setDurations(appLaunchEntry, stageTiming, stageTiming);
        appLaunchEntry.setMetrics(buildHotLaunchMetrics(map, appLaunchDataRepository));
    }
}
