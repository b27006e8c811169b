/*
 * Keeps one EventLoop per thread in a ThreadLocal. getSnapshot creates and stores a loop on first
 * use, while peekSnapshot reads without creating and may return null. clear and setSnapshot
 * replace the current thread's entry.
 */
package o;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopKt;

public final class SnapshotHolder {
	public static final SnapshotHolder INSTANCE = new SnapshotHolder();
	private static final ThreadLocal<EventLoop> snapshotLocal = new ThreadLocal<EventLoop>();
	
	private SnapshotHolder() {
	}
	
	public static EventLoop getSnapshot() {
		final ThreadLocal<EventLoop> local = SnapshotHolder.snapshotLocal;
		EventLoop coroutineStateSnapshot;
		if ((coroutineStateSnapshot = SnapshotHolder.snapshotLocal.get()) == null) {
			coroutineStateSnapshot = EventLoopKt.createEventLoop();
			local.set(coroutineStateSnapshot);
		}
		return coroutineStateSnapshot;
	}
	
	public static EventLoop peekSnapshot() {
		return SnapshotHolder.snapshotLocal.get();
	}
	
	public static void clear() {
		// After this, the next getSnapshot on this thread builds a fresh loop.
		SnapshotHolder.snapshotLocal.set(null);
	}
	
	public static void setSnapshot(final EventLoop createStateSnapshot) {
		SnapshotHolder.snapshotLocal.set(createStateSnapshot);
	}
}
