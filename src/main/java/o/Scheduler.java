/*
 * Abstract scheduler that runs tasks on Workers made by createWorker. Direct scheduling creates a
 * fresh worker for each call and wraps the task, so that disposing the returned handle disposes
 * that worker. Workers keep periodic runs at a fixed rate by rescheduling the task after each run
 * for start plus count times period. That sequence restarts when the clock jumps beyond
 * DRIFT_TOLERANCE_NANOS.
 */
package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * Schedules tasks on workers created by subclasses.
 */
public abstract class Scheduler {
	static final long DRIFT_TOLERANCE_NANOS;
	
	static {
		// Read once at class load from the rx2.scheduler.drift-tolerance system property, in
		// minutes, with a default of 15; 15 minutes gives 900,000,000,000 ns.
		DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15L));
	}
	
	public long now(final TimeUnit timeUnit) {
		// Wall-clock time at millisecond resolution: NANOSECONDS yields millis times 1,000,000,
		// and coarser units truncate.
		return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
	}
	
	public Disposable scheduleDirect(final Runnable runnable) {
		return this.scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
	}
	
	public Disposable scheduleDirect(final Runnable runnable, final long n, final TimeUnit timeUnit) {
		// A new worker for each call; the ScheduledRunnable disposes it once the task has run, so
		// each direct task owns its worker.
		final Worker worker = this.createWorker();
		final ScheduledRunnable scheduledRunnable = new ScheduledRunnable(RxJavaPlugins.onSchedule(runnable), worker);
		worker.schedule(scheduledRunnable, n, timeUnit);
		return scheduledRunnable;
	}
	
	public Disposable schedulePeriodicallyDirect(final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
		final Worker worker = this.createWorker();
		final PeriodicTask periodicTask = new PeriodicTask(RxJavaPlugins.onSchedule(runnable), worker);
		final Disposable schedulePeriodically = worker.schedulePeriodically(periodicTask, n, n2, timeUnit);
		// When the worker hands back EmptyDisposable, that is returned as is instead of the task
		// wrapper.
		if (schedulePeriodically == EmptyDisposable.INSTANCE) {
			return schedulePeriodically;
		}
		return periodicTask;
	}
	
	public abstract Worker createWorker();
	
	public void start() {
	}
	
	static final class PeriodicTask implements Disposable, Runnable {
		
		volatile boolean disposed;
		final Runnable decoratedRun;
		final Worker worker;
		
		PeriodicTask(final Runnable decoratedRun, final Worker worker) {
			this.decoratedRun = decoratedRun;
			this.worker = worker;
		}
		
		@Override
		public void dispose() {
			this.disposed = true;
			this.worker.dispose();
		}
		
		@Override
		public boolean isDisposed() {
			return this.disposed;
		}
		
		@Override
		public void run() {
			if (this.disposed) {
				return;
			}
			try {
				this.decoratedRun.run();
			} catch (Throwable t) {
				Exceptions.throwIfFatal(t);
				// A non-fatal failure disposes the worker, which ends later periods, and is then
				// rethrown wrapped; throwIfFatal rethrows fatal errors first.
				this.worker.dispose();
				throw ExceptionHelper.wrapOrThrow(t);
			}
		}
	}
	
	static final class ScheduledRunnable implements Disposable, Runnable {
		final Runnable decoratedRun;
		Thread runner;
		final Worker worker;
		
		ScheduledRunnable(final Runnable decoratedRun, final Worker worker) {
			this.decoratedRun = decoratedRun;
			this.worker = worker;
		}
		
		@Override
		public void dispose() {
			// runner is set only while run() executes, so this branch is taken when the task
			// disposes itself from inside its own run.
			if (this.runner == Thread.currentThread()) {
				final Worker worker = this.worker;
				if (worker instanceof ShutdownableWorker) {
					((ShutdownableWorker)worker).shutdown();
					return;
				}
			}
			this.worker.dispose();
		}
		
		@Override
		public boolean isDisposed() {
			return this.worker.isDisposed();
		}
		
		@Override
		public void run() {
			this.runner = Thread.currentThread();
			try {
				this.decoratedRun.run();
			} finally {
				// The worker is disposed after one run, even when the task throws, so each
				// ScheduledRunnable is single-use.
				this.dispose();
				this.runner = null;
			}
		}
	}
	
	public abstract static class Worker implements Disposable {
		/**
		 * Schedules the given task without delay.
		 */
		public Disposable schedule(final Runnable runnable) {
			return this.schedule(runnable, 0L, TimeUnit.NANOSECONDS);
		}
		
		public abstract Disposable schedule(final Runnable p0, final long p1, final TimeUnit p2);
		
		public Disposable schedulePeriodically(final Runnable runnable, final long n, final long n2, final TimeUnit timeUnit) {
			final SequentialDisposable sequentialDisposable = new SequentialDisposable();
			// The returned handle first holds the inner one, which receives the first run. Each
			// later run replaces the returned handle's content with the next pending run, so
			// disposing it cancels whichever run is pending.
			final SequentialDisposable sequentialDisposable2 = new SequentialDisposable(sequentialDisposable);
			final Runnable values = RxJavaPlugins.onSchedule(runnable);
			final long nanos = timeUnit.toNanos(n2);
			final long now = this.now(TimeUnit.NANOSECONDS);
			// The first run is due at now plus the initial delay in nanoseconds; the period is
			// kept in nanoseconds for the rescheduling math.
			final Disposable schedule = this.schedule(new PeriodicDirectTask(now + timeUnit.toNanos(n), values, now, sequentialDisposable2, nanos), n, timeUnit);
			if (schedule == EmptyDisposable.INSTANCE) {
				return schedule;
			}
			sequentialDisposable.replace(schedule);
			return sequentialDisposable2;
		}
		
		public long now(final TimeUnit timeUnit) {
			return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
		}
		
		final class PeriodicDirectTask implements Runnable {
			long count;
			final Worker outer;
			final Runnable decoratedRun;
			final SequentialDisposable sd;
			final long periodInNanos;
			long lastNanoTime;
			long startInNanos;
			
			PeriodicDirectTask(final long startInNanos, final Runnable decoratedRun, final long lastNanoTime, final SequentialDisposable sd, final long periodInNanos) {
				this.outer = Worker.this;
				this.decoratedRun = decoratedRun;
				this.sd = sd;
				this.periodInNanos = periodInNanos;
				this.lastNanoTime = lastNanoTime;
				this.startInNanos = startInNanos;
			}
			
			@Override
			public void run() {
				this.decoratedRun.run();
				if (!this.sd.isDisposed()) {
					final Worker outer = this.outer;
					final TimeUnit nanoseconds = TimeUnit.NANOSECONDS;
					final long now = outer.now(nanoseconds);
					long n;
					// The clock jumped beyond the drift tolerance: restart the schedule from now.
					if (Scheduler.DRIFT_TOLERANCE_NANOS + now < this.lastNanoTime || now >= this.lastNanoTime + this.periodInNanos + Scheduler.DRIFT_TOLERANCE_NANOS) {
						// Example: a period of 1 s, the last run at 100 s, now 1001 s and a
						// tolerance of 900 s. Since 1001 >= 100 + 1 + 900, the next run is at 1002
						// s, and startInNanos becomes 1002 s minus count periods.
						n = now + this.periodInNanos;
						++this.count;
						this.startInNanos = n - this.periodInNanos * this.count;
					} else {
						n = this.startInNanos;
						++this.count;
						// Fixed rate: with start 10 s, period 2 s and count now 3, the next run is
						// due at 16 s, however late this run was.
						n += this.periodInNanos * this.count;
					}
					this.lastNanoTime = now;
					// The delay is the absolute due time minus now. The pending run is stored in
					// sd, and the isDisposed check above stops rescheduling once sd is disposed.
					this.sd.replace(this.outer.schedule(this, n - now, nanoseconds));
				}
			}
		}
	}
}
