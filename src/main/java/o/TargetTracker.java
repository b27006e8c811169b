/*
 * Tracks Glide targets and forwards lifecycle start, stop and destroy events to each tracked
 * target. The set is backed by a WeakHashMap, so a target that is no longer referenced elsewhere
 * can drop out without remove being called.
 */
package o;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class TargetTracker implements GlideLifecycleListener {
    /**
     * Entries vanish once the garbage collector clears a target, and membership follows the
     * targets' equals and hashCode.
     */
    private final Set<Target<?>> commands = Collections.newSetFromMap(new WeakHashMap<>());

    public void add(Target<?> commandWrapper) {
        this.commands.add(commandWrapper);
    }

    public void remove(Target<?> commandWrapper) {
        this.commands.remove(commandWrapper);
    }

    // Iterates over a snapshot so commands may be added or removed while dispatching.
    @Override // o.GlideLifecycleListener
    public void onStart() {
        Iterator<Target<?>> it = Util.getSnapshot(this.commands).iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @Override // o.GlideLifecycleListener
    public void onDestroy() {
        Iterator<Target<?>> it = Util.getSnapshot(this.commands).iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
    }

    @Override // o.GlideLifecycleListener
    public void onStop() {
        Iterator<Target<?>> it = Util.getSnapshot(this.commands).iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }

    public List<Target<?>> getCommands() {
        // Returns a copy, so callers cannot change the tracked set through the list.
        return Util.getSnapshot(this.commands);
    }

    public void clear() {
        // Only forgets the targets; it sends them no lifecycle call.
        this.commands.clear();
    }
}
