package com.instabug.library.sessionV3.ratingDialogDetection;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.VisibleForTesting;

import com.instabug.library.model.v3Session.h;
import com.instabug.library.sessionV3.configurations.b;
import com.instabug.library.sessionV3.configurations.e;
import com.instabug.library.sessionV3.providers.SessionDataProvider;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.Executor;

/**
 * Detects Play Core rating dialogs within an app and collects relevant session information,
 * including their display duration and timestamp.
 *
 * The detected rating dialog data is attached to the current session.
 */
public final class RatingDialogDetector implements j {

    /**
     * Name of the ordered queue. All detection state changes run through it one at a time, in
     * posting order.
     */
    private static final String THREAD_NAME = "RATING_DIALOG_EXECUTOR";
    private static final String PLAY_CORE_ACTIVITY_NAME = "PlayCoreDialogWrapperActivity";
    private static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";

    /** Updates to these fields happen on the internal IO thread. */
    private Long dialogStartMicros;
    /**
     * Start and end come from the monotonic clock. endTimestampMicros is wall-clock time, both in
     * microseconds.
     */
    private Long dialogEndMicros;
    private Long endTimestampMicros;

    private final Executor sessionExecutor;
    private final SessionDataProvider sessionDataProvider;
    final KeyboardDurationSource keyboardDurationDetector;
    private final e ratingDialogDetectionConfigs;
    private final b sessionConfigurations;

    public RatingDialogDetector(
            Executor sessionExecutor,
            SessionDataProvider sessionDataProvider,
            KeyboardDurationSource keyboardDurationDetector,
            e ratingDialogDetectionConfigs,
            b sessionConfigurations
    ) {
        this.sessionExecutor = sessionExecutor;
        this.sessionDataProvider = sessionDataProvider;
        this.keyboardDurationDetector = keyboardDurationDetector;
        this.ratingDialogDetectionConfigs = ratingDialogDetectionConfigs;
        this.sessionConfigurations = sessionConfigurations;
    }

    private long getNowMicros() {
        return System.nanoTime() / 1000;
    }

    @Override
    public void a(String activityName) {
        // Read before the name check and queueing, so queue delay isn't counted in the dialog's
        // duration.
        long shownMicros = getNowMicros();
        if (isPlayCoreActivity(activityName)) {
            scheduleTask(() -> setDialogStart(shownMicros));
        }
    }

    @Override
    public void a(Activity activity) {
        // Clearing first keeps timing left from an earlier dialog out of this one. It is queued
        // here, ahead of the show, so it runs before this dialog's start is recorded.
        if (isPlayCoreActivity(activity.getClass().getSimpleName())) {
            scheduleTask(this::resetState);
        }
        // The name check runs on the session executor. Listener attach then passes through
        // the ordered queue and on to the main thread, where the decor view is touched.
        sessionExecutor.execute(() -> {
            String name = activity.getClass().getSimpleName();
            if (isPlayCoreActivity(name)) {
                schedulePendingTask(() -> {
                    if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
                        keyboardDurationDetector.attachListener(activity);
                    }
                });
            }
        });
    }

    @Override
    public void b(String activityName) {
        long dismissedMicros = getNowMicros();
        // Wall clock in microseconds for the end timestamp; 1_746_028_783_290 ms becomes
        // 1_746_028_783_290_000.
        long dismissedNowMicros = System.currentTimeMillis() * 1000L;
        if (isPlayCoreActivity(activityName)) {
            scheduleTask(() -> {
                setDialogEnd(dismissedMicros);
                setEndTimestamp(dismissedNowMicros);
                // Submission is queued only after both end values are set.
                sessionExecutor.execute(this::submitRatingData);
            });
        }
    }

    void resetState() {
        if (DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R) {
            keyboardDurationDetector.reset();
        }

        dialogStartMicros = null;
        dialogEndMicros = null;
        endTimestampMicros = null;
    }

    /**
     * Schedules a detection task on the internal ordered I/O executor.
     * The task runs only if detection is enabled.
     *
     * @param task the task to be executed inside the worker executor.
     */
    private void scheduleTask(Runnable task) {
        PoolProvider.postOrderedIOTask(THREAD_NAME, () -> {
            // isEnabled is checked when the task runs, not when it is posted, so a config change
            // in between takes effect.
            if (isEnabled()) {
                task.run();
            }
        });
    }

    private void schedulePendingTask(Runnable task) {
        PoolProvider.postOrderedIOTask(THREAD_NAME, () -> {
            if (isEnabled()) {
                PoolProvider.postMainThreadTask(() -> task.run());
            }
        });
    }

    private boolean isEnabled() {
        return ratingDialogDetectionConfigs.isEnabled() && sessionConfigurations.d();
    }

    private boolean isRatingEligible() {
        // Only Google Play installs qualify, with all three times positive and end strictly after
        // start. If the show was missed, start stays null and nothing is sent.
        return sessionDataProvider.getInstallerPackageName().trim().equals(GOOGLE_PLAY_PACKAGE) &&
            isPositiveValue(dialogStartMicros) &&
            isPositiveValue(dialogEndMicros) &&
            isPositiveValue(endTimestampMicros) &&
            (dialogEndMicros == null ? 0L : dialogEndMicros) > (dialogStartMicros == null ? 0L : dialogStartMicros);
    }

    private boolean isPlayCoreActivity(String activityName) {
        // Matches the trimmed simple class name; a null name never matches.
        return activityName != null && activityName.trim().equals(PLAY_CORE_ACTIVITY_NAME);
    }

    private boolean isPositiveValue(Long value) {
        return value != null && value > 0L;
    }

    /**
     * Submits the collected rating dialog data to the current session when it is eligible.
     */
    void submitRatingData() {
        // Nulls become 0 only for these locals. Eligibility rejects any missing or zero value
        // before they are used.
        long dialogEnd = dialogEndMicros == null ? 0L : dialogEndMicros;
        long dialogStart = dialogStartMicros == null ? 0L : dialogStartMicros;
        long endTimestamp = endTimestampMicros == null ? 0L : endTimestampMicros;
        if (isRatingEligible()) {
            // Below Android R the duration is 0, not null, so the mapper writes "kdmus": 0. On R
            // and later it is null when no keyboard time was recorded.
            Long keyboardDuration = DeviceStateProvider.getOSVersion() >= Build.VERSION_CODES.R
                    ? keyboardDurationDetector.getKeyboardDuration()
                    : Long.valueOf(0L);
            i data = new i(endTimestamp, dialogEnd - dialogStart, keyboardDuration);
            // Dispatch to the session directly
            com.instabug.library.sessionV3.manager.a.a.a(new h.b(data), true);
        }
    }

    public Executor getExecutor() {
        return sessionExecutor;
    }

    @VisibleForTesting
    public final void setDialogStart(Long start) {
        dialogStartMicros = start;
    }

    @VisibleForTesting
    public final void setDialogEnd(Long end) {
        dialogEndMicros = end;
    }

    @VisibleForTesting
    public final void setEndTimestamp(Long end) {
        endTimestampMicros = end;
    }

}
