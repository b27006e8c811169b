/*
 * Holds weak references to player views and passes each track selection from TrackSelectionSupport
 * on to every view that is still reachable. register and prune guard the list with the instance
 * lock, and views that are cleared or released leave the list only when prune is called.
 */
package internal;

import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.TrackSelectionSupport;

/**
 * The live player views. A selected track is reported to each of them.
 */
public final class ViewRegistry implements TrackSelectionSupport.TrackListener {
    private final List<WeakReference<FCBaseExoPlayerView>> views = new ArrayList<>();

    public synchronized void register(WeakReference<FCBaseExoPlayerView> view) {
        views.add(view);
    }

    public synchronized void prune() {
        Iterator<WeakReference<FCBaseExoPlayerView>> it = views.iterator();
        while (it.hasNext()) {
            FCBaseExoPlayerView view = it.next().get();
            if (view == null || view.isReleased()) {
                it.remove();
            }
        }
    }

    @Override
    public void onTrackSelected(Format format, TrackGroup trackGroup) {
        List<WeakReference<FCBaseExoPlayerView>> copy;
        synchronized (this) {
            // The list is copied under the lock and the views are called outside it, so a view's
            // callback may register or prune without disturbing this loop, and other threads are
            // not blocked while the views run.
            copy = new ArrayList<>(views);
        }
        for (WeakReference<FCBaseExoPlayerView> ref : copy) {
            FCBaseExoPlayerView view = ref.get();
            if (view != null) {
                view.onTrackSelected(format, trackGroup);
            }
        }
    }
}
