/*
 * Shows a React Native text countdown to endTimeEpoch and tells JavaScript when it ends. An RxJava
 * interval ticks about once a second on the main thread while the view is attached. Each tick
 * formats the time left against server time, and stops and sends onTimerEnd once nothing is left.
 * Setting endTimeEpoch or shouldShowSeconds restarts the ticks, and detaching stops them.
 */
package com.garmeza.react.countdowntimer.view

import android.content.Context
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.facebook.react.views.text.ReactTextView
import shared.ContentDescriptionConfig
import shared.ServerClock
import app.DurationFormatter as TimerFormatter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import java.util.concurrent.TimeUnit

class CountDownTimerTextView(context: Context) : ReactTextView(context) {

    private val formatter = TimerFormatter()
    private var disposables = CompositeDisposable()
    private val shouldSetContentDescription: Boolean =
        (this.context.applicationContext as? ContentDescriptionConfig)?.shouldSetContentDescription() as Boolean

    var shouldShowSuffix: Boolean = true
    var shouldShowPrefix: Boolean = true
    /**
     * Changing this drops the running ticks and, on a shown view, starts new ones.
     */
    var shouldShowSeconds: Boolean = false
        set(value) {
            field = value
            stopTimer()
            if (isAttachedToWindow) startTimer()
        }
    var showSecondsWithFormat: Boolean = false
    var shouldSetTimeOnEachTicker: Boolean = true

    var suffixText: String = " left"
    var prefixText: String = ""
    var endTimeEpoch: Long = 0
        set(value) {
            field = value
            // The ticks stop at an end; a new end time on a shown view (the match put back) starts
            // them again.
            if (isAttachedToWindow) startTimer()
        }

    private val clock: ServerClock? get() = context?.applicationContext as? ServerClock
    /**
     * Server time is used when the application is a ServerClock; otherwise the device clock.
     */
    private val currentTimeMillis: Long get() = clock?.serverTimeMillis ?: System.currentTimeMillis()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sets the text at once instead of waiting for the first tick; started first, so an end
        // already reached stops the ticks and is sent once.
        startTimer()
        refresh()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopTimer()
    }

    /**
     * The fixed tag and content description let the view be found by "timer" whatever the
     * countdown text.
     */
    private fun setTimerText(timer: String) {
        text = timer
        tag = "timer"
        if (shouldSetContentDescription) {
            contentDescription = "timer"
        }
    }

    /**
     * Only a positive end time ticks; zero or less stops any ticks that are running.
     */
    private fun startTimer() {
        when {
            endTimeEpoch > 0 -> {
                // A disposed CompositeDisposable disposes anything added to it later, so it is
                // replaced after each dispose.
                disposables.dispose()
                disposables = CompositeDisposable()
                // This is the current millisecond within the second, so the first tick comes after
                // 0 to 999 ms.
                val intervalTime = Date().time % 1000
                val disposable = Observable.interval(intervalTime, 1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            updateTimerText()
                        }
                disposables.add(disposable)
            }
            else -> stopTimer()
        }
    }

    private fun refresh() = updateTimerText()

    private fun updateTimerText() {
        val currentTime = currentTimeMillis
        val timerEndText = formatter.formatRemaining(endTimeEpoch, shouldShowSeconds, currentTime, showSecondsWithFormat)
        // A null result means the end is reached: ticks stop and onTimerEnd is sent, and the text
        // below still shows the "0s" default.
        when (timerEndText) {
            null -> {
                stopTimer()
                notifyTimerEnd()
            }
        }
        when {
            shouldSetTimeOnEachTicker -> {
                setTimerText(formatText(timerEndText))
            }
        }
    }

    /**
     * With the defaults (prefix "", suffix " left") a null remaining time gives "0s left".
     */
    private fun formatText(timerEndText: String?): String {
        val defaultTimerEndText = "0s"
        val timerText =
            if (shouldShowPrefix) "${prefixText}${timerEndText ?: defaultTimerEndText}"
            else timerEndText ?: defaultTimerEndText
        return when {
            shouldShowSuffix -> timerText + suffixText
            else -> timerText
        }
    }

    private fun stopTimer() {
        try {
            // This leaves the composite disposed; startTimer builds a new one before adding ticks.
            disposables.dispose()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The event has no payload and is sent only when the view's context is a ReactContext.
     */
    private fun notifyTimerEnd() {
        val reactContext = context as? ReactContext
        reactContext?.getJSModule(RCTEventEmitter::class.java)?.receiveEvent(
                id,
                "onTimerEnd",
                null
        )
    }
}
