/*
 * Runnable that reposts itself with a 200 ms delay through postDelayed on the object
 * r.InstrumentAction returns. On each run where the layer's ah$a player is non-null and playing,
 * it adds 200 to layer.invoke and passes the new value to ah$b().invoke.
 */
package o;

import com.fentavio.storyly.storylypresenter.storylylayer.r;

public final class PlaybackTicker implements Runnable {
    public PlaybackTicker(r layer) {
        super();
        this.layer = layer;
    }

    @Override
    public final void run() {
        boolean playing = true;
        Playable player = this.layer.ah$a;
        // A null player counts the same as a stopped one, so the counter does not move.
        if (player == null || !player.isPlaying()) {
            playing = false;
        }
        if (playing) {
            r current = this.layer;
            current.invoke = current.invoke + 200L;
            current.ah$b().invoke(this.layer.invoke);
        }
        // The repost happens on every run whether or not playback is running, so the loop keeps
        // ticking while paused and only the counter stops.
        r.InstrumentAction(this.layer).postDelayed(this, 200L);
    }

    public final r layer;
}
