/*
 * Drives a countdown on a Looper's thread: each message checks the shared timer's deadline,
 * reports elapsed time through onTick, and reposts itself until the deadline passes, then calls
 * onStop.
 */
package app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownHandler extends Handler {
	public final CountdownTimer builder;

	public CountdownHandler(CountdownTimer timer, Looper looper) {
		super(looper);
		this.builder = timer;
	}

	@Override
	public void handleMessage(Message msg) {
		NullChecks.checkNotNullParameter(msg, "msg");
		CountdownTimer timer = this.builder;
		// Every read of the timer's fields here happens under the timer's own monitor.
		synchronized (timer) {
			if (!timer.cancelled) {
				long remaining = timer.deadline - SystemClock.elapsedRealtime();
				if (remaining <= 0L) {
					Function0<Unit> onStop = timer.onStop;
					if (onStop != null) {
						onStop.invoke();
					}
				} else if (remaining >= timer.interval) {
					long tickStart = SystemClock.elapsedRealtime();
					Function1<Long, Unit> onTick = timer.onTick;
					if (onTick != null) {
						onTick.invoke(timer.duration - remaining);
					}

					// Skip any whole intervals the tick callback took longer than.
					long delay = tickStart - SystemClock.elapsedRealtime();
					long interval = timer.interval;
					while (true) {
						// Example: with an interval of 1000 ms and a tick that took 2500 ms, delay
						// goes -2500, -1500, -500, 500, so the next tick comes 500 ms later,
						// keeping it on the interval grid.
						delay += interval;
						if (delay >= 0L) {
							break;
						}
						interval = timer.interval;
					}

					// Once isStopped is set, no further message is posted and the chain ends.
					if (!timer.isStopped) {
						this.sendMessageDelayed(this.obtainMessage(1), delay);
					}
				} else {
					// With less than one interval left, no tick fires, and the last message lands
					// at the deadline.
					this.sendMessageDelayed(this.obtainMessage(1), remaining);
				}
			}

			Unit result = Unit.INSTANCE;
		}
	}
}
