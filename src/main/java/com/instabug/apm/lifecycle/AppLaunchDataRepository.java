package com.instabug.apm.lifecycle;

import com.instabug.apm.model.AppLaunchStage;
import com.instabug.apm.model.StageTiming;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stage timings recorded for the launch being measured, filled as each stage ends, and
 * whether the launch reports a zero end-of-launch time ("eal_mus").
 */
public class AppLaunchDataRepository {

    private final Map<AppLaunchStage, StageTiming> appLaunchStages = new ConcurrentHashMap<>();
    private final boolean reportZeroEal;

    public AppLaunchDataRepository(boolean reportZeroEal) {
        this.reportZeroEal = reportZeroEal;
    }

    public Map<AppLaunchStage, StageTiming> getAppLaunchStages() {
        return appLaunchStages;
    }

    public boolean shouldReportZeroEal() {
        return reportZeroEal;
    }
}
