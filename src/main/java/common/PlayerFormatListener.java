/*
 * Forwards track selections to a player view held only weakly, so this listener does not keep the
 * view alive. Once the view is collected or clear is called, selections are dropped.
 */
package common;

import com.alneren.video.players.FCBaseExoPlayerView;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;

import java.lang.ref.WeakReference;

import app.TrackSelectionSupport;

public final class PlayerFormatListener implements TrackSelectionSupport.TrackListener {

    private WeakReference<FCBaseExoPlayerView> playerRef;

    public final void setPlayer(WeakReference<FCBaseExoPlayerView> weakReference) {
        this.playerRef = weakReference;
    }

    @Override
    public void onTrackSelected(Format mediaFormat, TrackGroup trackGroup) {
        WeakReference<FCBaseExoPlayerView> weakReference = this.playerRef;
        // Null until setPlayer is called; a missing or cleared reference makes the call a no-op.
        if (weakReference != null) {
            FCBaseExoPlayerView playerView = weakReference.get();
            if (playerView != null) {
                playerView.onTrackSelected(mediaFormat, trackGroup);
            }
        }
    }

    /**
     * Clears the reference object itself, so any other holder of the same WeakReference also sees
     * null.
     */
    public final void clear() {
        WeakReference<FCBaseExoPlayerView> weakReference = this.playerRef;
        if (weakReference != null) {
            weakReference.clear();
        }
    }
}
