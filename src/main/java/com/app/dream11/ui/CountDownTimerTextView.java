/*
 * Shows a live countdown to an end instant, refreshed once per second. Setting the end time builds
 * a CountDownFormatter and restarts an RxJava interval observed on the main thread. Each emission
 * goes to a CountDownTickConsumer built around this view, and tick() reads the remaining-time
 * text, formats it and shows it. The timer runs only while not disabled and with a positive end
 * time, is restarted on attach and disposed on detach. When the formatter returns null, the timer
 * stops and the listener gets the end Date.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import com.app.dream11.R;
import common.CountDownFormatter;
import common.CountDownTickConsumer;
import io.reactivex.disposables.CompositeDisposable;
import common.CountdownListener;
import kotlin.text.StringsKt;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CountDownTimerTextView extends CustomTextView {
    private long endTimeMillis;
    /**
     * Only setEndTime updates this field. Calling setEndTimeEpoch alone leaves it unchanged, so
     * the completion callback receives the last Date given, or null.
     */
    private Date endTime;
    private String suffixText = " left";
    private String daysText = "days";
    private boolean showSuffix = true;
    private boolean disabled;
    private CountDownFormatter countDown;
    private CompositeDisposable disposable = new CompositeDisposable();
    private CountdownListener timerListener;

    public final void setEndTime(final Date endTime) {
        // A null Date is ignored, and the previous end time and running timer stay as they were.
        if (endTime != null) {
            this.endTime = endTime;
            setEndTimeEpoch(endTime.getTime());
        }
    }

    public final void setShouldShowSuffix(final boolean shouldShowSuffix) {
        showSuffix = shouldShowSuffix;
    }

    public final void setSuffixText(final String suffixText) {
        this.suffixText = suffixText;
    }

    public final void setDaysText(final String daysText) {
        this.daysText = daysText;
    }

    public final void setEndTimeEpoch(final long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
        // The old subscription is stopped before the formatter is replaced. restartTimer then
        // starts ticking whether or not the view is attached.
        disposeTimer();
        countDown = new CountDownFormatter(this.endTimeMillis);
        restartTimer();
    }

    public final void setOnCountDownTimerListener(CountdownListener listener) {
        timerListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposeTimer();
    }

    public CountDownTimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new LinkedHashMap();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CountDownTimerTextView);
        try {
            // Either branch ends with the timer disposed: when disabled is true, restartTimer sees
            // the flag and falls through to disposeTimer.
            setDisabled(attributes.getBoolean(0, false));
            // R.string.timer_left
            String s = context.getString(2131887726);
            this.suffixText = s;
            // R.string.days_left
            s = context.getString(2131886428);
            this.daysText = s;
        } finally {
            attributes.recycle();
        }

    }

    private final void setDisabled(boolean disabled) {
        this.disabled = disabled;
        if (disabled) {
            restartTimer();
        } else {
            disposeTimer();
        }

    }

    private final void setTimerText(String it) {
        setText((CharSequence) it);
    }

    public CountDownTimerTextView(Context context) {
        super(context);

        new LinkedHashMap();
        // R.string.timer_left
        String s = context.getString(2131887726);
        this.suffixText = s;
        // R.string.days_left
        s = context.getString(2131886428);
        this.daysText = s;

    }


    private final void restartTimer() {
        // An endTimeMillis of 0 (never set) or below keeps the timer stopped.
        if (!disabled && this.endTimeMillis > 0) {
            // A fresh CompositeDisposable is needed because a disposed one immediately disposes
            // anything added to it later.
            disposable.dispose();
            disposable = new CompositeDisposable();

            // first tick aligned to the current millisecond offset, then once per second
            disposable.add(Observable
                    .interval(new Date().getTime() % 1000, (long) 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CountDownTickConsumer(this)));
        } else {
            disposeTimer();
        }

    }

    private static final void tick(CountDownTimerTextView view) {
        view.tick();
    }

    public final void tick() {
        String remainingTime = countDown != null ? countDown.getRemainingTime() : null;
        // Null means the countdown has finished, or that no formatter exists yet. Ticking stops
        // before the listener is told, so it fires once per run.
        if (remainingTime == null) {
            disposeTimer();
            CountdownListener listener = timerListener;
            if (listener != null) {
                listener.onTimerCompleted(endTime);
            }
        }

        // This also runs on completion, so the final text is "0s" plus the suffix when shown.
        setTimerText(formatTime(remainingTime));
    }


    private final String formatTime(String it) {
        // Only the exact lowercase "days" is replaced (ignoreCase is false), and null becomes
        // "0s". For example, with suffixText " left", null becomes "0s left".
        String v = StringsKt.replace(it == null ? "0s" : it, "days", daysText, false);
        if (showSuffix) {
            String suffixText = this.suffixText;
            v = new StringBuilder().append(v).append(suffixText).toString();
        }
        return v;
    }

    private final void disposeTimer() {
        try {
            // Disposing an already disposed CompositeDisposable does nothing, so repeated calls,
            // such as on detach after completion, are harmless.
            this.disposable.dispose();
        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    /**
     * Public static entry point; it goes through the private static tick to the instance tick().
     */
    public static void onTick(CountDownTimerTextView view) {
        tick(view);
    }
}
