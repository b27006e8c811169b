/*
 * On subscription, wraps the observer in a d5 task and passes it to onSubscribe first. It then
 * runs the task periodically after initialDelay, either on a new worker when the scheduler is a
 * SerialTaskScheduler or directly through the scheduler.
 */
package o;

import io.reactivexport.internal.operators.observable.d5;

import java.util.concurrent.TimeUnit;

public final class DelayedSubscription extends BaseObservable
{
	final TaskScheduler scheduler;
	final long initialDelay;
	final long period;
	final TimeUnit unit;

	public DelayedSubscription(long initialDelay, long period, TimeUnit unit,
								  TaskScheduler scheduler)
	{
		this.initialDelay = initialDelay;
		this.period = period;
		this.unit = unit;
		this.scheduler = scheduler;
	}

	@Override
	public void subscribeActual(StreamObserver observer)
	{
		d5 is = new d5(observer);
		observer.onSubscribe(is);

		TaskScheduler sch = scheduler;
		if (sch instanceof SerialTaskScheduler) {
			TaskScheduler.Worker w = sch.createWorker();
			// The worker is handed to the task before periodic scheduling begins.
			is.a(w);
			w.schedulePeriodically(is, initialDelay, period, unit);
		} else {
			is.a(sch.schedulePeriodicallyDirect(is, initialDelay, period, unit));
		}
	}
}
