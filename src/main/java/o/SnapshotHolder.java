package o;

public final class SnapshotHolder {
	public static final SnapshotHolder INSTANCE = new SnapshotHolder();
	private static final ThreadLocal<CoroutineStateSnapshot> snapshotLocal = new ThreadLocal<CoroutineStateSnapshot>();
	
	private SnapshotHolder() {
	}
	
	/**
	 * Lazily creates one snapshot per thread and caches it; later calls on that thread return it
	 * until clear or setSnapshot.
	 */
	public static CoroutineStateSnapshot getSnapshot() {
		final ThreadLocal<CoroutineStateSnapshot> local = SnapshotHolder.snapshotLocal;
		CoroutineStateSnapshot coroutineStateSnapshot;
		if ((coroutineStateSnapshot = SnapshotHolder.snapshotLocal.get()) == null) {
			coroutineStateSnapshot = createStateSnapshot.create();
			local.set(coroutineStateSnapshot);
		}
		return coroutineStateSnapshot;
	}
	
	/**
	 * Never creates a snapshot; returns null when this thread has none.
	 */
	public static CoroutineStateSnapshot peekSnapshot() {
		return SnapshotHolder.snapshotLocal.get();
	}
	
	/**
	 * Affects only the calling thread.
	 */
	public static void clear() {
		SnapshotHolder.snapshotLocal.set(null);
	}
	
	public static void setSnapshot(final CoroutineStateSnapshot createStateSnapshot) {
		SnapshotHolder.snapshotLocal.set(createStateSnapshot);
	}
}
