package com.instabug.library.sessionprofiler;

import com.instabug.library.core.eventbus.SessionStateEventBus;
import com.instabug.library.sessionprofiler.model.timeline.SessionProfilerTimeline;
import com.instabug.library.sessionprofiler.model.timeline.TimelineClock;
import com.instabug.library.util.InstabugSDKLogger;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * Samples the device while a session runs: a session start starts the clock, a session finish
 * stops it, and each tick adds memory and storage use to the session's timeline, and every other
 * tick the battery, connectivity and screen orientation too.
 */
public class SessionProfiler {

    private static SessionProfiler instance;

    private final a sampler = new a();
    private final SessionProfilerTimeline timeline = new SessionProfilerTimeline();
    private Disposable ticks;

    public static synchronized SessionProfiler getInstance() {
        if (instance == null) {
            instance = new SessionProfiler();
        }
        return instance;
    }

    /** Follows the session state events from now on. */
    public void start() {
        SessionStateListener stateListener = new SessionStateListener(this);
        SessionErrorListener errorListener = new SessionErrorListener(this);
        SessionStateEventBus.getInstance().getEventObservable()
                .subscribe(stateListener::accept, errorListener::accept);
    }

    synchronized void startProfiling() {
        if (ticks == null || ticks.isDisposed()) {
            ticks = Observable.interval(TimelineClock.getTickDuration(), TimeUnit.MILLISECONDS)
                    .map(new TimestampMapper(this))
                    .subscribe(new SessionTickListener(this), new SessionErrorListener(this));
        }
    }

    synchronized void stopProfiling() {
        if (ticks != null) {
            ticks.dispose();
            ticks = null;
        }
    }

    void handleTick(long timestamp) {
        synchronized (timeline) {
            if (timestamp % SessionProfilerTimeline.getTimeIntervalHighFrequency() == 0) {
                timeline.addMemoryUsage(sampler.h());
                timeline.addStorageUsage(sampler.j());
            }
            if (timestamp % SessionProfilerTimeline.getTimeIntervalLowFrequency() == 0) {
                try {
                    timeline.addBatteryState(sampler.c());
                    timeline.addConnectivityState(sampler.f());
                    timeline.addScreenOrientation(sampler.i());
                } catch (Exception e) {
                    InstabugSDKLogger.e("IBG-Core", "Error while sampling the device state", e);
                }
            }
        }
    }

    /** The samples taken so far. */
    public SessionProfilerTimeline getTimeline() {
        return timeline;
    }
}
